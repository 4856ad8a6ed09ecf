/*
 * A presenter of DlpSearchView that is also told when category data and counts are ready.
 */
package unnamed;

import java.util.List;

 public interface DataListener extends Presenter<DlpSearchView> {
        void onDataReady(String versionName,List<String> categoryNames,int currentCategoryPosition,int children,int itemDatasCount);
    }
