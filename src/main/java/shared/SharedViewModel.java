package shared;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails;
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings;

/**
 * Activity-scoped: the splash screen pushes the latest settings and details here and every screen
 * observes them.
 */
public class SharedViewModel extends ViewModel {
    /**
     * Both start empty, so observers receive nothing until the first update.
     */
    private final MutableLiveData<AppSettings> appSettings = new MutableLiveData<>();
    private final MutableLiveData<AppDetails> appDetails = new MutableLiveData<>();

    public LiveData<AppSettings> getAppSettings() {
        return appSettings;
    }

    public LiveData<AppDetails> getAppDetails() {
        return appDetails;
    }

    /**
     * setValue must run on the main thread; a null value reaches observers as it is.
     */
    public void updateAppSettings(AppSettings settings) {
        appSettings.setValue(settings);
    }

    public void updateAppDetails(AppDetails details) {
        appDetails.setValue(details);
    }
}
