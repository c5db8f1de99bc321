/*
 * Extension helpers that run a repository call for DetailViewModel's id and fold the Result into
 * mutableState, copying the current value so untouched fields keep their contents.
 */
package app.ui3

import app.common.toAppError

/** 删除当前项：成功后标记 deleted，失败时写入错误信息 */
internal suspend fun DetailViewModel.deleteAndMarkDeleted() {
    // On failure, deleted stays as it was and only error changes.
    repository.deleteCollection(id)
            .onSuccess { mutableState.value = mutableState.value.copy(deleted = true) }
            .onFailure { e -> mutableState.value = mutableState.value.copy(error = e.toAppError().userMessage()) }
}

/** 加载诗词列表，结束后清除加载状态 */
internal suspend fun DetailViewModel.loadPoems() {
    // isLoading is cleared on both paths, so a failed load does not leave the spinner running.
    repository.getCollectionPoems(id)
            .onSuccess { list -> mutableState.value = mutableState.value.copy(isLoading = false, poems = list) }
            .onFailure { e ->
                mutableState.value = mutableState.value.copy(isLoading = false, error = e.toAppError().userMessage())
            }
}
