/*
 * Converts between plain values, packed values and animation vectors, with the branch picked by
 * kind; the companion shares arity-1 instances for kinds 0 to 10, and kind 11 runs the same code
 * as the fallback.
 */
package animation.transition

import animation.core.AnimationSpecs
import animation.core.TransitionSet
import animation.core.Vector2
import animation.core.Vector4
import graphics.Geometry
import graphics.PackedPoint
import graphics.VectorValue
import kotlin.jvm.internal.Lambda
import space.Spaces
import ui.SizePacking
import units.PackedSize

/** 向量转换 */
class VectorConverterLambda(
  size: Int, val kind: Int
) : Lambda<Any?>(size), (Any?) -> Any? {
  companion object {
    val BOOLEAN_CONVERTER_0 = VectorConverterLambda(1, 0)
    val BOOLEAN_CONVERTER_1 = VectorConverterLambda(1, 1)
    val BOOLEAN_CONVERTER_2 = VectorConverterLambda(1, 2)
    val FLOAT_CONVERTER_3 = VectorConverterLambda(1, 3)
    val FLOAT_CONVERTER_4 = VectorConverterLambda(1, 4)
    val FLOAT_CONVERTER_5 = VectorConverterLambda(1, 5)
    val FLOAT_CONVERTER_6 = VectorConverterLambda(1, 6)
    val FLOAT_CONVERTER_7 = VectorConverterLambda(1, 7)
    val FLOAT_CONVERTER_8 = VectorConverterLambda(1, 8)
    val FLOAT_CONVERTER_9 = VectorConverterLambda(1, 9)
    val FLOAT_CONVERTER_10= VectorConverterLambda(1, 10)
  }

  /**
   * Kinds 0, 1, 2 and 4 return the argument itself; 1 and 2 first cast it to Boolean, so any other
   * type throws ClassCastException.
   */
  override fun invoke(it: Any?): Any? = when(kind) {
    0 -> it
    1 -> it.let {
      it as Boolean
      it
    }
    2 -> it.let {
      val value = it as Boolean
      value
    }
    3 -> it.let {
      // converts the packed value before splitting it into four components
      val converted = VectorValue.convert((it as VectorValue).packed, Spaces.target)
      val red = VectorValue.red(converted)
      val green = VectorValue.green(converted)
      val blue = VectorValue.blue(converted)
      val alpha = VectorValue.alpha(converted)
      // The components are stored alpha first, not in the order they were read.
      Vector4(alpha, red, green, blue)
    }
    5 -> it.let {
      val packed = (it as PackedPoint).packed
      Vector2(PackedPoint.x(packed), PackedPoint.y(packed))
    }
    4 -> it.let {
      it
    }
    // Goes the other way from kind 5 by packing v1 and v2 into a PackedPoint.
    6 -> it.let {
      val vector = it as Vector2
      PackedPoint(Geometry.pack(vector.v1, vector.v2))
    }
    // Kinds 7 and 10 only check for a TransitionSet and then return a fixed spec.
    7 -> it.let {
      it as TransitionSet
      AnimationSpecs.defaults(7, null)
    }
    // Kinds 8 and 9 only check for a Number and return 0.
    8 -> it.let {
      (it as Number).toInt()
      0
    }
    9 -> it.let {
      (it as Number).toInt()
      0
    }
    10 -> it.let {
      it as TransitionSet
      EmptyTransition.fallbackSpec
    }
    11 -> it.let {
      // Keeps the low 32 bits of the packed size as the second part and sets the first to 0; e.g.
      // high 5 and low 9 pack as (0, 9).
      PackedSize(SizePacking.pack(0, ((it as PackedSize).packed and 0xFFFFFFFFL).toInt()))
    }
    else -> it.let {
      PackedSize(SizePacking.pack(0, ((it as PackedSize).packed and 0xFFFFFFFFL).toInt()))
    }
  }
}
