/*
 * A ViewModel exposing one MutableLiveData string; setting the value notifies observers, and the
 * value outlives configuration changes within its owner's scope.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by AccountAdapter and its host activity: the number of selected entry rows, as text.
 */
public class SelectionViewModel extends ViewModel {
    public final MutableLiveData<String> selectedCount = new MutableLiveData<>();
}
