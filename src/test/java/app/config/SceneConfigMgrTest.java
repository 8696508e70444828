/*
 * Checks how SceneConfigMgr parses the cloud config: the channel-based ad switch, one SceneConfig
 * per object-valued key, and the ks_video_enable default. Each test builds a fresh manager through
 * parsed, and the static channel is restored after every test.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.logic.utils.UtilsLogic;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SceneConfigMgrTest {
    /**
     * Captured per test, since JUnit makes a new instance for each one, and put back in
     * restoreChannel so a changed sChannel does not leak into later tests.
     */
    private final String savedChannel = UtilsLogic.sChannel;

    @BeforeClass
    public static void up() {
        TestServer.start();
    }

    @After
    public void restoreChannel() {
        UtilsLogic.sChannel = savedChannel;
    }

    private static SceneConfigMgr parsed(String config) throws Exception {
        SceneConfigMgr mgr = new SceneConfigMgr();
        mgr.init();
        // The config becomes the value of a config key, so {} is parsed as {"config":{}}.
        mgr.parseConfig(new JSONObject("{\"config\":" + config + "}"));
        return mgr;
    }

    @Test
    public void adsTurnOffOnlyForAListedChannel() throws Exception {
        String config = "{\"no_ad_channel_list\":[\"weather_y1\",\"store_b\"]}";
        UtilsLogic.sChannel = "weather_y1";
        assertFalse(parsed(config).isAdEnable());
        UtilsLogic.sChannel = "store_c";
        assertTrue(parsed(config).isAdEnable());
        // A null channel matches no listed entry, so ads stay on.
        UtilsLogic.sChannel = null;
        assertTrue(parsed(config).isAdEnable());
    }

    @Test
    public void eachObjectKeyGetsItsOwnSceneConfig() throws Exception {
        SceneConfigMgr mgr = parsed("{\"tab_list\":[\"weather\"],\"ks_video_enable\":true,"
                + "\"cool\":{\"refresh\":1},\"battery\":{\"refresh\":2}}");
        assertNotNull(mgr.getSceneConfig("cool"));
        assertNotNull(mgr.getSceneConfig("battery"));
        assertNotSame(mgr.getSceneConfig("cool"), mgr.getSceneConfig("battery"));
        // A key absent from the config gives null.
        assertEquals(null, mgr.getSceneConfig("clean"));
    }

    @Test
    public void ksVideoSwitchIsReadAndKeptWhenAbsent() throws Exception {
        assertFalse(parsed("{\"ks_video_enable\":false}").ksVideoEnabled);
        // An absent ks_video_enable reads as true.
        assertTrue(parsed("{}").ksVideoEnabled);
    }
}
