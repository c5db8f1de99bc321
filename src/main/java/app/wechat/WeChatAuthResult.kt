/*
 * Holds a WeChat authorization outcome: a nullable code and an integer error code.
 */
package app.wechat

data class WeChatAuthResult(
    val code: String?,
    val errCode: Int,
)
