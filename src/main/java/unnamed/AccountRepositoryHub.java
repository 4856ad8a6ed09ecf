/*
 * Fronts a set of repository and view-model objects behind one facade. Each load or submit method
 * passes its arguments straight to one field's request method, and the matching getter returns
 * that same field's MutableLiveData, so callers start work with one call and observe the outcome
 * through its paired getter. The fields are public and never assigned here, so they must be set
 * before any call or a NullPointerException follows.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class AccountRepositoryHub {
    public RegistrationRepository registrationRepository;
    public ContactRepository contactRepository;
    public ProfileRepository profileRepository;
    public SupportStatusViewModel warrantyRepository;
    public ModelInfoViewModel supportRepository;
    public ResultViewModel productRepository;
    public GenericObjectBase deviceRepository;
    public RsaTokenViewModel authRepository;

    public void submitRegistration(String accessToken, Map<String, String> map) {
        registrationRepository.load(accessToken, map);
    }
    public void loadProfile(String accessToken) {
        profileRepository.load(accessToken);
    }
    public void loadContact(String accessToken) {
        contactRepository.load(accessToken);
    }
    public void loadProducts() {
        productRepository.loadData();
    }
    public void loadWarranty(String sn) {
        warrantyRepository.requestToken(sn);
    }
    /**
     * Serial number, type string and extra parameters are forwarded unchanged to submitModelQuery;
     * the outcome arrives in getSupportLiveData.
     */
    public void loadSupport(String sn, String mt, Map<String, String> map) {
        supportRepository.submitModelQuery(sn, mt, map);
    }
    /**
     * Only delegates to authRepository.fetchToken; no field of this class is cleared.
     */
    public void logout() {
        authRepository.fetchToken();
    }
    public MutableLiveData<Resource<DeviceInfoResponse>> getContactLiveData() {
        return contactRepository.getLiveData();
    }
    /**
     * Read from registrationRepository, the same object submitRegistration drives; the payload
     * type is ProfileResponse.
     */
    public MutableLiveData<Resource<ProfileResponse>> getRegistrationLiveData() {
        return registrationRepository.getLiveData();
    }
    public MutableLiveData<Resource<WarrantyResponse>> getWarrantyLiveData() {
        return warrantyRepository.getLiveData();
    }
    public MutableLiveData<Resource<ProductResponse>> getProductLiveData() {
        return productRepository.getLiveData();
    }
    public MutableLiveData<Resource<ProfileResponse>> getProfileLiveData() {
        return profileRepository.getLiveData();
    }
    public MutableLiveData<Resource<NewResourceResponse>> getSupportLiveData() {
        return supportRepository.getLiveData();
    }

}
