/*
 * Covers the response helpers. handleResponse runs its block only for code 1 with non-null data,
 * and otherwise toasts the text tied to the code. parseResult turns a raw HTTP result into a bean
 * or null. Small helpers format coin counts, test values for emptiness and keep a token.
 */
package app.font

import cm.lib.core.`in`.ICMHttpResult
import com.model.base.bean.BaseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class ResponseUtilsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    @Test
    fun onlyCodeOneWithDataRunsTheBlockOtherwiseTheCodesMessageIsShown() {
        var runs = 0
        // Of the four calls only the first runs the block. Code 1 with null data toasts the
        // generic failure text, code 3205 toasts its own text, and a null bean toasts nothing,
        // hence 2 toasts.
        handleResponse(BaseBean(1, "success", "ok")) { runs++ }
        handleResponse(BaseBean(1, "success", null)) { runs++ }
        assertEquals("网络请求失败，请检查手机网络", ShadowToast.getTextOfLatestToast())
        handleResponse(BaseBean(3205, "", "ok")) { runs++ }
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        handleResponse(null, "") { runs++ }
        assertEquals(1, runs)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun parsingCoinsEmptinessAndToken() {
        // A fake result: null text means a failed request with no body.
        fun body(text: String?) = object : ICMHttpResult {
            override val isSuccess = text != null
            override val code = if (text != null) 200 else -1
            override val buffer = text?.toByteArray()
        }
        assertEquals(3, body("""{"code":1,"msg":"success","data":3}""").parseResult<BaseBean<Int>>()!!.data)
        // Both a failed request and unparseable JSON give null rather than throwing.
        assertNull(body(null).parseResult<BaseBean<Int>>())
        assertNull(body("{broken").parseResult<BaseBean<Int>>())

        // 10000 prints whole; 12345 becomes 1.2 W, that is 1.2345 ten-thousands shown to one
        // decimal.
        assertEquals("10000", formatCoins(10000))
        assertEquals("1.2 W", formatCoins(12345))
        // null and "" count as empty, 0 does not, and a call with no arguments is not empty.
        assertTrue(isAnyEmpty("a", null) && isAnyEmpty("a", ""))
        assertFalse(isAnyEmpty("a", 0) || isAnyEmpty())

        // Empty and null tokens are ignored, so the first token is kept.
        saveToken("t1")
        saveToken("")
        saveToken(null)
        assertEquals("t1", getToken())
    }
}
