/*
 * Helpers for server responses and small value checks. handleResponse asks isResponseFailed
 * whether the response failed. On failure it shows a toast whose text getErrorMessage picks from
 * the code; otherwise it runs the success block. parseResult reads the raw buffer as UTF-8 through
 * readBodyString and converts it with Gson, giving null on an empty body or any error. The token
 * is saved and read under one key, and formatCoins shortens large coin counts.
 */
package app.font

import android.text.TextUtils
import android.util.Log
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.isNotEmpty
import cm.lib.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import java.text.DecimalFormat
import kotlin.math.pow

fun handleResponse(bean: BaseBean<*>?, toastMsg:String = "网络请求失败，请检查手机网络", block:()->Unit) {
    if (bean.isResponseFailed()) {
        if (toastMsg.isNotEmpty()) {
            // A null bean maps to code 0, which has no case in getErrorMessage, so the caller's
            // toastMsg is shown.
            getErrorMessage(bean?.code?:0, toastMsg).showToast()
        }
        // On failure block is skipped whether or not a toast was shown.
        return
    }
    block.invoke()
}

/**
 * Runs after handleResponse for every response, a null bean included: logs how it ended.
 */
fun afterResponse(bean: BaseBean<*>?) {
    Log.d("Response", "code=${bean?.code} msg=${bean?.msg}")
}

fun BaseBean<*>?.isResponseFailed(): Boolean {
    // A response succeeds only when the bean exists, its code is exactly 1 and its data is
    // non-null.
    if (this == null || this.code != 1 || this.data == null) {
        return true
    }
    return false
}

/**
 * 交互错误码（通用）
 */
fun getErrorMessage(code: Int, defaultToastMsg:String): String {
    // Any code without a case returns the caller's default text.
    return when (code) {
        -1 -> "服务器升级中，请稍后。code:1"
        1000 -> "服务器升级中，请稍后。code:1000"
        1001 -> "服务器升级中，请稍后。code:1001"
        1002 -> "服务器升级中，请稍后。code:1002"
        1022 -> "部分功能异常。code:1022"
        3100 -> "请绑定微信"
        3200 -> "请绑定支付宝"
        3201 -> "提现请求异常，请重试"
        3202 -> "今日提现已达上限"
        3203 -> "已存在新用户提现"
        3204 -> "当前不满足提现条件，请稍后"
        3205 -> "余额不足"
        3300 -> "警告：充电收益不合规，不记录收益"
        3401 -> "未到签到时间"
        3402 -> "今日签到已达上限"
        3501 -> "金币不足"
        3502 -> "已领取过新人红包"
        3503 -> "未查询到签到记录"
        3504 -> "签到红包已领取"
        3505 -> "领取的气泡不存在"
        3506 -> "气泡已领取"
        3507 -> "翻倍奖励来源记录不存在"
        3508 -> "已领取过翻倍奖励"
        3509 -> "领取的抽奖红包不存在"
        3510 -> "抽奖次数不足"
        3511 -> "奖励已领取"
        3520 -> "领取金币数异常"

        3601 -> "今日抽奖次数已用完"
        3602 -> "金币领取异常，请重试"

        else -> defaultToastMsg
    }
}

fun isAnyEmpty(vararg obj: Any?): Boolean {
    var isEmpty = false
    for (anObj in obj) {
        // Strings count as empty when null or of length zero, other values only when null; the
        // loop stops at the first empty one, and no arguments returns false.
        isEmpty = if (anObj is String) {
            TextUtils.isEmpty(anObj)
        } else {
            anObj == null
        }
        if (isEmpty) {
            break
        }
    }
    return isEmpty
}
inline fun <reified M: Any> ICMHttpResult.parseResult(): M? {
    return try {
        val json = readBodyString()
        if (json.isEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass captures the reified type, so a generic M such as a
            // list keeps its element type for Gson.
            val type = object : TypeToken<M>() {}.type
            Gson().fromJson(json, type)
        }
    } catch (e: Exception) {
        null
    }
}

fun formatCoins(coins: Int): String {
    // Only counts above 10000 are shortened: 10000 stays "10000", while 12345 becomes 1.2345 and
    // prints as "1.2 W".
    return if (coins > 10.0.pow(4)) {
        val coinsInWan: Double = coins / 10.0.pow(4)
        val df = DecimalFormat("#.0")
        "${df.format(coinsInWan)} W"
    } else {
        "$coins"
    }
}

fun ICMHttpResult.readBodyString(): String {
    // A null buffer reads as an empty string, which parseResult turns into null.
    val buffer = this.buffer ?: return ""
    return String(buffer, Charsets.UTF_8)
}

fun saveToken(token: String?) {
    // Null or empty tokens are ignored, so the non-null assertion below never meets null.
    if (isAnyEmpty(token)) return
    UtilsMMkv.putString("token", token!!)
}

fun getToken(): String = UtilsMMkv.getString("token")
