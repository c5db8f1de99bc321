// Out of the build: the branches of TaskDispatcher.invoke (TaskDispatcher.kt) other than kind 0, moved
// here verbatim. They belong to other jobs (account, settings, playback) or copy library code
// (kotlinx.serialization descriptors, Ktor engines) that does not compile against the libraries'
// public API.
package app.poem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import androidx.lifecycle.viewModelScope

import app.common.CoroutineBlock
import app.log.Logger
import app.poetry.ui2.PlaybackHolder
import app.poetry.ui2.PlaybackState
import app.poetry4.SignedInState
import app.poems.ui.LoadStateSuspend
import app.poems.ui.WordListViewModel
import app.login.AuthViewModel
import app.login.LoginViewModel
import app.login.SuspendTask
import app.ui3.AccountViewModel
import app.ui3.SettingsCoroutine
import app.ui3.SettingsViewModel
import app.wechat.WeChatApi

import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildSerialDescriptor


// TaskDispatcher.invoke's other branches
        1 -> {
            // Builds a polymorphic descriptor whose one element, type, is a required String with
            // no annotations, then passes it with serializerSpec.a to gi.b_2, whose result this
            // branch returns.
            val serializerSpec = payload as ei.d_2
            val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic", gi.c_2.l) {
                element(
                    elementName = "type",
                    descriptor = String.serializer().descriptor,
                    annotations = emptyList(),
                    isOptional = false,
                )
            }
            gi.b_2(descriptor, serializerSpec.a)
        }
        2 -> {
            val serializerSpec = payload as ei.f_2
            // Unlike kind 1, this branch returns the built descriptor itself; its type element
            // takes the element call's default annotations and optionality.
            buildSerialDescriptor(
                serialName = "io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider.Config",
                kind = gi.c_2.m,
            ) {
                element("type", String.serializer().descriptor)
            }
        }
        3 -> {
            val descriptor = payload as gi.g_2
            ii.b1_2.f(descriptor, descriptor.k)
        }
        4 -> {
            val viewModel = payload as AccountViewModel
            // The as? cast gives null for any status other than SignedInState, and a null userId
            // also stops here, so nothing is launched.
            val signedIn = viewModel.authRepository.client.sessionStatus.value as? SignedInState
            signedIn?.userId?.let { userId ->
                val state = viewModel.mutableState.value
                // A save starts only when there are unsaved changes and none is in progress, so a
                // call while isSaving is true launches nothing.
                if (state.isDirty && !state.isSaving) {
                    viewModel.viewModelScope.launch(block = CoroutineBlock(viewModel, state, userId, null, 7))
                }
            }
            Unit
        }
        5 -> {
            val settingsViewModel = payload as SettingsViewModel
            settingsViewModel.viewModelScope.launch(block = SettingsCoroutine(settingsViewModel, null, 1))
            Unit
        }
        6 -> OkHttpEngineKt.c(payload as OutgoingContent)
        7 -> FileChannelsKt.a(payload as File)
        8 -> FileChannelsKt.b(payload as xd.p_2)
        10 -> {
            val playbackHolder = payload as PlaybackHolder
            when (playbackHolder.uiState.value.playbackState) {
                PlaybackState.LOADING -> playbackHolder.release()
                PlaybackState.PLAYING -> {
                    val controller = playbackHolder.controller
                    val audioPlayer = controller.player
                    // Without a player, the PLAYING case does nothing, not even a release.
                    if (audioPlayer != null) {
                        // Restart from the beginning.
                        audioPlayer.O0(0L, 5)
                        // durationMs is reset on a copy of the controller state before M0 runs and
                        // polling starts again.
                        controller.state.value = controller.state.value.copy(durationMs = 0L)
                        audioPlayer.M0()
                        controller.startPolling()
                    }
                }
                PlaybackState.COMPLETED -> playbackHolder.release()
            }
            Unit
        }
        11 -> {
            val imageLoader = payload as l8.l_2
            imageLoader.L.value
        }
        12 -> {
            val imageDecoder = payload as m8.e_2
            val options = BitmapFactory.Options()
            val request = imageDecoder.b
            val imageSource = imageDecoder.a
            // Keeps the exception thrown while reading, since BitmapFactory swallows it.
            val countingSource = m8.b_2(imageSource.e())
            val bufferedSource = ij.b_2.c(countingSource)
            // First pass reads only the bounds from a peeked copy of the source.
            options.inJustDecodeBounds = true
            // Decoding through the peeked copy leaves bufferedSource's position unmoved, so the
            // full decode below still starts at the first byte.
            BitmapFactory.decodeStream(ij.e0_2(ij.b_2.c(ij.b0_2(bufferedSource))), null, options)
            // The kept exception is rethrown after each pass that reads the source, so a failed
            // read is not reported as a bad image or a wrong size.
            countingSource.w?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // The policy ordinal decides whether orientation is read: 0 never, 1 only when the
            // MIME type is in m8.l_2.a (a null type counts as absent), and 2 always.
            val policy = imageDecoder.d.ordinal
            val exifData = when {
                policy == 0 -> m8.h_2.c
                policy == 1 && (outMimeType == null || !m8.l_2.a.contains(outMimeType)) -> m8.h_2.c
                policy == 1 || policy == 2 -> {
                    val exif = c4.g_2(m8.i_2(ij.e0_2(ij.b_2.c(ij.b0_2(bufferedSource)))))
                    // A missing Orientation tag, or one that doesn't parse as a number, counts as
                    // 1, meaning neither flipped nor rotated.
                    val flipAttribute = exif.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // The values 2, 4, 5 and 7 mirror the image; with the rotation table below, 7
                    // gives a flip plus 90 degrees, 4 a flip plus 180, and 6 a plain 90.
                    val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotation = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    m8.h_2(flipped, rotation)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            countingSource.w?.let { throw it }
            options.inMutable = false
            val colorSpace = request.c
            val context = request.a
            val size = request.d
            // A null colorSpace leaves BitmapFactory's default in place.
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = request.h
            var config = request.b
            // Hardware bitmaps cannot be drawn into when the image has to be flipped or rotated.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // With request.g set, a JPEG bound for ARGB_8888 decodes as RGB_565 instead, using two
            // bytes per pixel rather than four.
            if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // If the bounds pass reported RGBA_F16, that config is kept unless HARDWARE was
            // chosen; otherwise the chosen config applies.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
            val metadata = imageSource.b()
            // For m8.o_2 metadata with size equal to w8.g_2.c, no sampling is done and
            // BitmapFactory scales from metadata.c's density to the screen's.
            if (metadata is m8.o_2 && size == w8.g_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.c
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth > 0 && options.outHeight > 0) {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // The target applies to the image as rotated, so at 90 or 270 degrees the sides
                // swap: a 4000×3000 bitmap is measured as 3000×4000.
                val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                val scale = request.e
                // When size is w8.g_2.c, the target equals the source, which gives ratio 1 and
                // scale 1.0, so nothing is scaled.
                val dstWidth = if (size == w8.g_2.c) srcWidth else z8.e_2.d(size.a, scale)
                val dstHeight = if (size == w8.g_2.c) srcHeight else z8.e_2.d(size.b, scale)
                // Integer division followed by highestOneBit rounds each ratio down to a power of
                // two; e.g. 4000/1000 = 4 gives 4, and 3000/1000 = 3 gives 2. A target larger than
                // the source gives 0, which is raised to 1 below.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller ratio, keeping both sampled sides at or above the
                // target; ordinal 1 takes the larger.
                var sampleSize = when (scale.ordinal) {
                    0 -> minOf(widthRatio, heightRatio)
                    1 -> maxOf(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val inSample = sampleSize.toDouble()
                // This is the scaling left after sampling: for 4000×3000 to 1000×1000 under
                // ordinal 0, sample 2 gives 2000×1500, the scales are 0.5 and 0.667, and the
                // larger, 0.667, brings the image to about 1333×1000.
                val widthScale = dstWidth / (srcWidth / inSample)
                val heightScale = dstHeight / (srcHeight / inSample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> maxOf(widthScale, heightScale)
                    1 -> minOf(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // With request.f set, a factor above 1.0 is capped, so the image is never
                // enlarged.
                if (request.f && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isUnscaled = scaleFactor == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    // The factor becomes an inDensity to inTargetDensity ratio, with Int.MAX_VALUE
                    // on one side for precision; e.g. 2/3 sets inDensity to Int.MAX_VALUE and
                    // inTargetDensity to about 1431655765, while 2.0 sets inDensity to about
                    // 1073741824.
                    if (scaleFactor > 1.0) {
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // With unknown bounds, meaning a width or height of 0 or less, the image decodes
                // unsampled and unscaled.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // This is the one pass that consumes bufferedSource; use closes it afterwards, even
            // when decoding throws.
            var bitmap = bufferedSource.use { BitmapFactory.decodeStream(ij.e0_2(it), null, options) }
            countingSource.w?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The bitmap is marked with the screen's density, whatever the inDensity scaling used.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                // Mirroring is a horizontal scale by -1 about the centre, applied before the
                // rotation.
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                // The mapped bounds can leave the origin; e.g. a 400×300 bitmap turned 90 degrees
                // about its centre maps to left 50, top -50, so the translate shifts it by (-50,
                // 50).
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                // A 90 or 270 degree turn swaps the output's width and height; a null config falls
                // back to ARGB_8888.
                val outBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outBitmap).drawBitmap(bitmap, matrix, m8.k_2.a)
                // The decoded bitmap is recycled once drawn, so only outBitmap lives on.
                bitmap.recycle()
                bitmap = outBitmap
            }
            val drawable = BitmapDrawable(context.resources, bitmap)
            // True when decoding shrank or rescaled the image, e.g. inSampleSize 2, or inScaled
            // set by either scaling branch.
            val sampled = options.inSampleSize > 1 || options.inScaled
            m8.g_2(drawable, sampled)
        }
        13 -> {
            val viewModel = payload as AuthViewModel
            viewModel.mutableState.let { su ->
                val phone = su.value.phone
                // length counts characters; a phone shorter than 11 only sets the error, and no
                // code is requested.
                if (phone.length < 11) {
                    su.value = su.value.copy(error = "请输入 11 位手机号")
                } else {
                    viewModel.viewModelScope.launch(block = SuspendTask(viewModel, phone, null, 2))
                }
            }
            Unit
        }
        15 -> {
            val wordListViewModel = payload as WordListViewModel
            wordListViewModel.viewModelScope.launch(block = LoadStateSuspend(wordListViewModel, null, 1))
            Unit
        }
        else -> (payload as z.w_2).i()
