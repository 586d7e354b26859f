/*
 * Follows the user module from MainActivity's Mine tab against stub servers: guest pages, login by
 * one click or by SMS, account management, the VIP purchase flow and login revalidation. stack
 * mimics the back stack. opened builds the activity the app started last and pauses the one below.
 * closed waits for the top one to finish, destroys it and resumes the one below, so screens such
 * as the Mine tab refresh on resume. Login state is held by UserInfoManger and stored under
 * USER_INFO in MMKV; setUp clears it so each test starts as a guest.
 */
package com.rz.lib_user

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.lanrania.jjcx.wxapi.WXPayEntryActivity
import com.lanrania.lib_base.common.event.Event
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_host.MainActivity
import com.rz.lib_user.entity.LoginEntity
import com.rz.lib_user.entity.PrivacyUrlType
import com.rz.lib_user.ui.AboutUsActivity
import com.rz.lib_user.ui.LoginActivity
import com.rz.lib_user.ui.MineFragment
import com.rz.lib_user.ui.OneClickLoginActivity
import com.rz.lib_user.ui.PrivacyActivity
import com.rz.lib_user.ui.UserMangerActivity
import com.rz.lib_user.ui.vip.VipActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServers
import java.nio.file.Path
import java.time.Duration

/**
 * The user module's jobs, followed from MainActivity's Mine tab against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UserModuleTest {

    /** Records the events posted on the bus. */
    class EventLog {
        /**
         * Event types in the order they were posted, with repeats kept.
         */
        val types = mutableListOf<Int>()

        @Subscribe
        fun on(event: Event) {
            types += event.type
        }
    }

    private lateinit var servers: StubServers
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order they were opened; the last one is the top activity.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        servers = StubServers.start()
        // The path is relative to the test run's working directory.
        servers.adConfig.configFile = Path.of("stubs/server/data/ad_config_off.json")
        UserInfoManger.clearLoginInfo()
    }

    @After
    fun tearDown() {
        // Top first, like leaving screens in turn. runCatching means an activity already torn down
        // does not stop the rest, or the servers.
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        servers.stop()
    }

    private fun idle() {
        // The sleep gives background work such as network calls time to finish before the main
        // looper is drained.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // At most 200 rounds of about 50 ms each. The return inside repeat leaves waitFor itself,
        // because repeat is inline.
        repeat(200) { if (done()) return; idle() }
        fail("timed out waiting for $what")
    }

    /** Builds the activity of this type the app started last, pausing the one below it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}") {
            // Each poll takes one started intent, so intents for other activities are dropped
            // until one for the wanted type appears.
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == type.name
        }
        // The activity below is paused before the new one is set up, in the same order as a real
        // transition.
        stack.lastOrNull()?.pause()
        stack += Robolectric.buildActivity(type, intent).setup()
        return stack.last().get() as T
    }

    /** Waits for the top activity to finish, then resumes the one below it. */
    private fun closed() {
        waitFor("finish of ${stack.last().get().javaClass.simpleName}") { stack.last().get().isFinishing }
        // Finishing only flags the activity, so its controller is still driven through pause, stop
        // and destroy before the one below resumes.
        stack.removeAt(stack.size - 1).pause().stop().destroy()
        stack.last().resume()
        idle()
    }

    /** The Mine tab (fifth) of MainActivity, as the splash screen opens it. */
    private fun mineTab(): MineFragment {
        stack += Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = stack.last().get() as MainActivity
        // Index 4 is the fifth page, the Mine tab.
        main.binding.viewPager.currentItem = 4
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * Collects TextView texts depth first in layout order. EditTexts and Buttons count, since they
     * are TextViews.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the latest toast (ToastUtils shows its own view). */
    private fun toast(): String? {
        idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // The shadow's text is null for a toast with a custom view, so the texts in that view are
        // joined instead. null means no toast has been shown.
        return ShadowToast.getTextOfLatestToast() ?: texts(toast.view).joinToString()
    }

    /** Logs in with a one-click token through the stand-in, as OneClickLoginActivity saves it. */
    private fun logIn(): LoginEntity = runBlocking {
        // Calls the stub server directly. data!! throws if the answer has no data.
        UserInfoManger.apiService.oneClickLogin("{\"token\":\"t\"}".toRequestBody(null)).data!!
    }.also { UserInfoManger.saveLoginInfo(it) }

    private fun serverKnows(token: String) =
        runBlocking { UserInfoManger.apiService.getUserInfo("Bearer $token").code } == 10000

    /** Makes WeChat look installed, as the purchase checks before ordering. */
    private fun installWechat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        // The package name is set on both objects, so lookups by package name find WeChat.
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
    })

    private fun withVipType(entity: LoginEntity, type: Int) =
        entity.copy(user_info = LoginEntity.UserInfo(LoginEntity.VipInfo(type, "2030-01-01")))

    @Test
    fun guestMineTabOpensAgreementsAndAboutUs() {
        val mine = mineTab().binding
        assertEquals("游客状态 请登录", mine.tvLoginStatusTip.text.toString())
        assertEquals(View.INVISIBLE, mine.tvVipType.visibility)

        // Rows 0 and 1 open the agreement pages; each page's title must match the row's first
        // text, and its WebView must load that type's URL.
        for ((row, type) in listOf(0 to PrivacyUrlType.USER_SERVICE, 1 to PrivacyUrlType.USER_PRIVACY)) {
            val name = texts(mine.rvContent.findViewHolderForAdapterPosition(row)!!.itemView).first()
            mine.rvContent.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            val page = opened(PrivacyActivity::class.java)
            assertEquals(name, page.binding.tvTitle.text.toString())
            assertEquals(type.url, shadowOf(page.binding.webView).lastLoadedUrl)
            page.binding.ivBack.performClick()
            // Back finishes the page, and closed returns to main.
            closed()
        }

        mine.rvContent.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val about = opened(AboutUsActivity::class.java)
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // About shows the app's label and versionName, and both must be non-blank.
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), about.binding.tvAppName.text.toString())
        assertEquals(info.versionName, about.binding.tvAppVersion.text.toString())
        assertTrue(about.binding.tvAppName.text.isNotBlank() && about.binding.tvAppVersion.text.isNotBlank())
    }

    @Test
    fun oneClickLoginShowsVipTypeOnMineTab() {
        val mine = mineTab().binding
        mine.clUserInfo.performClick()
        val login = opened(OneClickLoginActivity::class.java)

        login.binding.tvLogin.performClick()
        assertEquals("请先阅读并勾选相关协议", toast())
        // Without the agreement ticked, login is refused with a toast and nothing is stored.
        assertFalse(UserInfoManger.checkLogin())

        login.binding.imgCheckBox.isChecked = true
        login.binding.tvLogin.performClick()
        // Login finishes the screen, and resuming main refreshes the Mine tab.
        closed()
        assertTrue(serverKnows(UserInfoManger.getToken()!!))
        // A new account comes back with VIP type 0, shown as this text in both places.
        assertEquals("普通用户", mine.tvLoginStatusTip.text.toString())
        assertEquals("普通用户", mine.tvVipType.text.toString())
        assertEquals(View.VISIBLE, mine.tvVipType.visibility)
    }

    @Test
    fun smsLoginChecksPhoneCountsDownAndChecksCode() {
        mineTab().binding.clUserInfo.performClick()
        opened(OneClickLoginActivity::class.java).binding.tvOtherLogin.performClick()
        val login = opened(LoginActivity::class.java).binding
        val phone = "13912345678"

        // A seven-digit number is too short and is refused before any request is made.
        login.edPhone.setText("1391234")
        login.tvSms.performClick()
        assertEquals("请输入正确的手机号码", toast())

        login.edPhone.setText(phone)
        login.tvSms.performClick()
        // The server keeps the last code it sent for each phone number.
        waitFor("SMS code") { servers.user.smsCodes[phone] != null }
        waitFor("countdown") { login.tvSms.text.toString() == "(60s)" }
        // Advances the looper's clock by three seconds without real waiting: 60 − 3 = 57.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("(57s)", login.tvSms.text.toString())

        val code = servers.user.smsCodes[phone]!!
        // A code sure to differ from the one the server sent.
        login.edSms.setText(if (code == "000000") "111111" else "000000")
        login.imgCheckBox.isChecked = true
        login.tvLogin.performClick()
        // The server's refusal is shown as a toast, and no login is stored.
        waitFor("refusal") { toast() == "验证码错误" }
        assertFalse(UserInfoManger.checkLogin())

        login.edSms.setText(code)
        login.tvLogin.performClick()
        closed()
        assertTrue(serverKnows(UserInfoManger.getToken()!!))
    }

    @Test
    fun accountManagementLogsOutAndLogsOffAfterConfirming() {
        val mine = mineTab().binding
        // Logged in after the tab is built, so the click on the user area opens account management
        // rather than login.
        logIn()
        mine.clUserInfo.performClick()
        opened(UserMangerActivity::class.java).binding.tvExit.performClick()
        closed()
        assertNull(UserInfoManger.getLoginInfo())
        // The key is left holding an empty string, not removed, since the default "x" is not
        // returned.
        assertEquals("", MMKVUtils.get("USER_INFO", "x"))
        assertEquals("游客状态 请登录", mine.tvLoginStatusTip.text.toString())

        val token = logIn().token
        mine.clUserInfo.performClick()
        val manager = opened(UserMangerActivity::class.java)
        manager.binding.tvOff.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(serverKnows(token) && UserInfoManger.checkLogin() && !manager.isFinishing)

        manager.binding.tvOff.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        closed()
        assertEquals("注销成功", toast())
        assertFalse(UserInfoManger.checkLogin())
        assertFalse(serverKnows(token))
    }

    @Test
    fun vipPageListsGoodsAndPurchaseFollowsChecksThenTakesWechatsPayResult() {
        val mine = mineTab().binding
        mine.clVip.performClick()
        val vip = opened(VipActivity::class.java).binding
        // The page is ready once the server's four goods are listed.
        waitFor("goods") { vip.rvGoods.adapter!!.itemCount == 4 }
        idle()
        assertEquals(listOf("月度会员", "¥18"), texts(vip.rvGoods.getChildAt(0)).take(2))
        assertEquals("¥18", vip.tvCurGoodDesc.text.toString())
        vip.rvGoods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Selecting the second good updates the price shown.
        assertEquals("¥45", vip.tvCurGoodDesc.text.toString())

        vip.ivPurchase.performClick()
        assertEquals("请先登录", toast())
        // A guest is sent to one-click login instead of ordering.
        assertEquals(OneClickLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val entity = logIn()
        vip.ivPurchase.performClick()
        // WeChat is checked before any order is made.
        assertEquals("请先安装微信", toast())

        installWechat()
        vip.ivPurchase.performClick()
        waitFor("pre-order") { servers.user.orders.isNotEmpty() }
        // Exactly one pre-order reaches the server.
        assertEquals(listOf(2), servers.user.orders)
        repeat(5) { idle() }
        assertEquals(0, runBlocking { UserInfoManger.apiService.getUserInfo("Bearer ${entity.token}") }
            .data!!.user_info.vip_info.vip_type)

        // Stored type 1 makes the page refuse to order again, so the order count stays at 1.
        UserInfoManger.saveLoginInfo(withVipType(entity, 1))
        vip.ivPurchase.performClick()
        assertEquals("永久会员无需重新购买", toast())
        repeat(5) { idle() }
        assertEquals(1, servers.user.orders.size)

        // WeChat hands back the pre-order's result: a cancel asks nothing (the stored type stays),
        // an OK asks the user server, which says not VIP since the order is never paid.
        wechatReturnsPayResult(BaseResp.ErrCode.ERR_USER_CANCEL)
        repeat(5) { idle() }
        // A cancel neither queries the server nor changes the stored type, and no new toast
        // appears.
        assertEquals("永久会员无需重新购买", toast())
        assertEquals("永久会员", UserInfoManger.getVipType())
        wechatReturnsPayResult(BaseResp.ErrCode.ERR_OK)
        waitFor("查询成功") { toast() == "查询成功" }
        // After an OK the server's answer, type 0, replaces the stored VIP type.
        waitFor("stored answer") { UserInfoManger.getVipType() == "普通用户" }
        vip.imgBack.performClick()
        closed()
        // Back on the Mine tab, the refreshed type is shown.
        assertEquals("普通用户", mine.tvVipType.text.toString())
    }

    @Test
    fun vipPageRecreatedOnItsViewModelStillTakesAnOrderToWechat() {
        logIn()
        installWechat()
        stack += Robolectric.buildActivity(VipActivity::class.java).setup()
        waitFor("goods") { (stack.last().get() as VipActivity).binding.rvGoods.adapter!!.itemCount == 4 }
        // Recreating gives a new activity, so the binding is read again after this line.
        stack.last().recreate() // a rotation: the view model stays
        val vip = (stack.last().get() as VipActivity).binding
        waitFor("goods again") { vip.rvGoods.adapter!!.itemCount == 4 }
        vip.ivPurchase.performClick()
        waitFor("pre-order") { servers.user.orders.isNotEmpty() }
        // The order reaches the WeChat call, which registers the app with WeChat before the pay request.
        waitFor("WeChat call") {
            // Seeing the open SDK's register broadcast shows the order reached the WeChat call.
            shadowOf(app).broadcastIntents.any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
        }
    }

    /** Plays WeChat handing a payment's result back: it starts the app's pay entry with the open SDK's message. */
    private fun wechatReturnsPayResult(errCode: Int) {
        // The pay response is written into the bundle in the open SDK's form.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        // Marks the bundle as an SDK message for the receiving activity.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            // The pay entry class sits in the app package's wxapi subpackage.
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            this.bundle = bundle
        })
        opened(WXPayEntryActivity::class.java)
        // The pay entry must finish itself after handling the result.
        closed()
    }

    @Test
    fun startRevalidationKeepsValidTokenAndClearsRefusedOne() {
        val events = EventLog()
        // Registered on the default bus so the exit-login event is seen; it is unregistered in
        // finally.
        EventBus.getDefault().register(events)
        try {
            val valid = logIn()
            // Stored as a yearly member: the server's answer (new account, type 0) replaces it.
            MMKVUtils.save("USER_INFO", Gson().toJson(withVipType(valid, 4)))
            UserInfoManger.init()
            waitFor("revalidation") { UserInfoManger.getVipType() == "普通用户" }
            assertEquals(valid.token, UserInfoManger.getToken())
            // A valid token is kept, both in memory and in storage.
            assertTrue(MMKVUtils.get("USER_INFO", "").contains(valid.token))

            events.types.clear()
            MMKVUtils.save("USER_INFO", Gson().toJson(valid.copy(token = "refused")))
            UserInfoManger.init()
            // init does not clear at once: the refused token is still readable until the server's
            // answer arrives.
            assertEquals("refused", UserInfoManger.getToken())
            waitFor("clearing") { UserInfoManger.getLoginInfo() == null }
            assertEquals("", MMKVUtils.get("USER_INFO", "x"))
            // Clearing posts exactly one event, of type 3.
            waitFor("exit-login event") { events.types == listOf(3) }

            // With the user server unreachable the stored login stays and the listener hears fail.
            val kept = logIn()
            // With the servers stopped, the check cannot reach the user server.
            servers.stop()
            var failed = false
            UserInfoManger.checkLoginInfoValid(object : UserInfoManger.LoginListener {
                override fun success() {}
                override fun fail() { failed = true }
            })
            waitFor("offline answer") { failed }
            assertEquals(kept.token, UserInfoManger.getToken())
            // Started again so tearDown has running servers to stop.
            servers = StubServers.start()
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun checkVipAndVipTypeForEachVipType() {
        // With no login, checkVip is false and the type reads as type 0.
        assertFalse(UserInfoManger.checkVip())
        assertEquals("普通用户", UserInfoManger.getVipType())
        val base = LoginEntity("t", LoginEntity.UserInfo(LoginEntity.VipInfo(0, "")))
        // Index is the VIP type. Type 5 has no name of its own, so it reads as type 0's text, yet
        // checkVip is still true because only type 0 counts as non-VIP.
        val names = listOf("普通用户", "永久会员", "月度会员", "季度会员", "年度会员", "普通用户")
        for ((type, name) in names.withIndex()) {
            UserInfoManger.saveLoginInfo(withVipType(base, type))
            assertEquals("type $type", type != 0, UserInfoManger.checkVip())
            assertEquals("type $type", name, UserInfoManger.getVipType())
        }
    }
}
