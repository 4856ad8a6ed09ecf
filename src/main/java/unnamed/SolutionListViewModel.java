/*
 * View model that loads a solution list or a video list for a keyword. It caches the raw response
 * through SharedPrefs and removes unsupported entries. When a diagnosis is given, it keeps only
 * entries whose diagnosis text contains it. It then posts the result or an error to
 * resultLiveData.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class SolutionListViewModel extends BaseViewModel<List<Content>> {

    public void loadSolutions(final String keyword, final int type, final String diagnosis) {
        // Type 0 selects the solution list URL and any other type the video list; the same test
        // picks the list in filterSolutions.
        String base = type == 0 ? ApiUrls.SOLUTION_LIST_URL : ApiUrls.VIDEO_LIST_URL;
        // Only spaces in the base URL become hyphens; the keyword is appended unchanged, so "a b/"
        // with "x y" gives "a-b/x y".
        String url = base.replaceAll(" ", "-") + keyword;
        HttpRequest request = (((HttpRequest) HttpManager.createRequest(url)
                .connectTimeout(30))
                .readTimeout(30))
                .writeTimeout(30);
        request.enqueue(new ResponseCallback<SolutionListResponse>() {
            @Override
            public void onSuccess(SolutionListResponse response) {
                dispatchResult(SolutionListViewModel.this, response, keyword, type, diagnosis);
            }

            @Override
            public void onFail(int code, String msg) {
                new LabelledValue().setValue(msg);
                resultLiveData.setValue(errorFactory.create(code, msg));
            }
        });
    }

    public static void dispatchResult(SolutionListViewModel viewModel, SolutionListResponse response,
            String keyword, int type, String diagnosis) {
        viewModel.filterSolutions(response, keyword, type, diagnosis);
    }

    public final void filterSolutions(SolutionListResponse response, String keyword, int type,
            String diagnosis) {
        // A null response posts nothing, so observers get no update.
        if (response != null) {
            String err = response.errorcode;
            // A non-empty errorcode is posted as error 501 with that text, before anything is
            // cached.
            if (!TextUtils.isEmpty(err)) {
                resultLiveData.setValue(errorFactory.create(501, err));
                return;
            }
            SharedPrefs.saveContentJson(keyword, type, response);
            List<Content> list = type == 0 ? response.solutionlist : response.videoslist;
            // Filtering changes the response's own list in place, after that response has been
            // handed to saveContentJson.
            list.removeIf((Predicate<Content>) SolutionListViewModel::isUnsupported);
            ArrayList filtered = new ArrayList<Content>();
            // With a diagnosis, only items whose diagnosis contains it, case-sensitively, are
            // kept; for example, "battery" keeps "battery drain" and drops "Battery".
            if (!TextUtils.isEmpty((CharSequence) diagnosis)) {
                for (Object itemObj : list) {
                    Content item = (Content) itemObj;
                    if (item.diagnosis.contains((CharSequence) diagnosis)) {
                        filtered.add(item);
                    }
                }
                list.clear();
                list.addAll(filtered);
            }
            resultLiveData.setValue(errorFactory.success(list));
        }
    }

    public static boolean isUnsupported(Content content) {
        return !content.isSupportedType();
    }
}
