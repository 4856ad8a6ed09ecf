package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The onboarding tour that MainActivity.updateGuides sets up on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GuideHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void firstStartShowsTheSearchStepAndNextGoesOn() throws Exception {
        MainActivity main = HomeTabTest.main();
        GuideBaseView search = main.guideManager.guides.get("HomeSearch");
        assertTrue(search.isShowing());
        assertTrue(AppHost.texts(search).contains("(1/7)"));

        search.findViewById(R.id.tv_btn).performClick();
        assertFalse(search.isShowing());
        assertEquals("TroubleshootGuide", main.guideManager.current.name);
    }

    @Test
    public void skipEndsTheTourForGood() throws Exception {
        MainActivity main = HomeTabTest.main();
        main.guideManager.guides.get("HomeSearch").findViewById(R.id.tv_skip).performClick();
        assertFalse(main.guideManager.isShowingAny());

        MainActivity again = AppHost.followTo(AppHost.launch(), MainActivity.class, 20);
        AppHost.idle(2);
        assertFalse(again.guideManager.isShowingAny());
        assertFalse(again.guideManager.hasGuide(again));
    }
}
