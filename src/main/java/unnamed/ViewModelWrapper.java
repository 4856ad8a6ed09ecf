/*
 * Forwards a search query to ApiListViewModel.loadList and exposes its LiveData of forum results;
 * viewModel must be set before either call.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ViewModelWrapper {

    public ApiListViewModel viewModel;

    public void search(String query){
        viewModel.loadList(query);
    }

    public MutableLiveData<Resource<List<Forum>>> getResults(){
        return viewModel.getResultLiveData();
    }
}
