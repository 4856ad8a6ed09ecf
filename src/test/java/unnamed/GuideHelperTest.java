/*
 * Checks the onboarding tour on the main screen. shown scans the guide manager's map for a guide
 * view that is showing. The first test clicks each step's next button and records the step name
 * and the selected bottom tab until none shows, capped at ten steps so a tour that loops cannot
 * hang the test. The other tests show the callback guide outside the sequence, and check that Skip
 * ends the tour for this screen, for the me menu and for a relaunched main screen. A stub web API
 * runs for the whole class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Returns the first showing guide in the map's iteration order, or null. The tour loop below
     * treats null as the end of the tour.
     */
    static GuideBaseView shown(MainActivity main) {
        for (GuideBaseView guide : main.guideManager.guides.values()) {
            if (guide.isShowing()) {
                return guide;
            }
        }
        return null;
    }

    @Test
    public void tourShowsEachStepOnceAcrossTheTabsAndThenEnds() throws Exception {
        MainActivity main = HomeTabTest.main();
        // The first step carries the count (1/7) with its Next and Skip buttons.
        assertTrue(AppHost.texts(shown(main)).containsAll(List.of("(1/7)", "Next", "Skip")));
        List<String> steps = new ArrayList<>();
        List<Integer> tabs = new ArrayList<>();
        for (GuideBaseView step = shown(main); step != null && steps.size() < 10; step = shown(main)) {
            steps.add(step.name);
            tabs.add(main.getSelectedItemId());
            // each step shows its tip with its count, its next button and Skip
            assertTrue(step.name, AppHost.texts(step).containsAll(List.of("(" + steps.size() + "/7)", "Skip")));
            // tv_btn is the step's next button. The following idle lets the next step, or a tab
            // switch, take effect before the loop looks again.
            step.findViewById(R.id.tv_btn).performClick();
            AppHost.idle(1);
        }
        // the address step shows only when the me menu has the address entry under help (the stand-in's has none)
        List<String> tour = new ArrayList<>(List.of("HomeSearch", "TroubleshootGuide", "ChangeProductGuide", "KnowledgeGuide",
                "UserinfoGuide", "MeMenuGuide", "AddressGuide"));
        // The expected list is the first max(6, recorded) names, capped at seven. Six recorded
        // steps must match the first six names, and seven must match all of them.
        assertEquals(tour.subList(0, Math.min(tour.size(), Math.max(6, steps.size()))), steps);
        // Only the first six tabs are checked, because the seventh step may not appear.
        assertEquals(List.of(R.id.homeTabFragment, R.id.homeTabFragment, R.id.serviceTabFragment, R.id.serviceTabFragment,
                R.id.userCenterFragment, R.id.userCenterFragment), tabs.subList(0, 6));
        // Once the last step is passed, the manager reports no guide left for this activity.
        assertFalse(main.guideManager.hasGuide(main));
    }

    @Test
    public void callbackStepShowsOutsideTheTour() throws Exception {
        MainActivity main = HomeTabTest.main();
        GuideBaseView first = shown(main);
        // The first step is closed before the callback guide is shown on its own.
        first.close();
        // as the flash service tab shows it (SupportServiceHomeFragment.showCallbackGuide)
        GuideBaseView callback = main.guideManager.getGuide(main, "CallbackGuide");
        // The callback guide points at the first step's first target, with zero offsets.
        callback.setTarget(first.targets.get(0), 0, 0);
        callback.display();
        assertTrue(callback.isShowing());
        callback.next();
        // After the callback guide's next, the manager's current guide is the closed first step
        // again, so the tour picks up where it was.
        assertSame(first, main.guideManager.current);
    }

    @Test
    public void skipEndsTheTourForGood() throws Exception {
        MainActivity main = HomeTabTest.main();
        // Skip is clicked on the first step's view, straight from the manager's map.
        main.guideManager.guides.get("HomeSearch").findViewById(R.id.tv_skip).performClick();
        assertFalse(main.guideManager.isShowingAny());
        // a me menu with the help category's address entry keeps its first category selected
        UserCenterFragment me = AccountHost.meTab(main);
        List<CategoryItem> menu = new ArrayList<>(me.firstLevelAdapter.getData());
        menu.add(new Gson().fromJson("{category: 9, name: Help, children: [{subId: 22, name: Addresses,"
                + " url: 'help://lap/addressbook'}]}", CategoryItem.class));
        me.isDataLoaded = false;
        // The appended Help category holds the address entry. After Skip, feeding this menu must
        // leave the selection on position 0.
        me.onMenuDataChanged(Resource.success(menu));
        AppHost.idle(1);
        assertEquals(0, me.firstLevelAdapter.getSelectedPosition());

        // A fresh launch followed to a new MainActivity must show no guide and have none pending,
        // so Skip outlasts the first screen.
        MainActivity again = AppHost.followTo(AppHost.launch(), MainActivity.class, 20);
        AppHost.idle(2);
        assertFalse(again.guideManager.isShowingAny());
        assertFalse(again.guideManager.hasGuide(again));
    }
}
