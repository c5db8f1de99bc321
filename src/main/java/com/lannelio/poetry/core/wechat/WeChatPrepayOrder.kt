package com.lannelio.poetry.core.wechat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 微信预支付订单。
 * [packageValue] 缺省为 `Sign=WXPay`；[orderId] 可缺省。
 */
@Serializable
data class WeChatPrepayOrder(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerialName("package")
    val packageValue: String = "Sign=WXPay",
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    @SerialName("order_id")
    val orderId: String? = null,
)
