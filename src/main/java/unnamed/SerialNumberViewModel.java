/*
 * Turns a serial number lookup into one result stream. resultLiveData listens to the repository's
 * warranty and verify results, and each response either ends in postResult with the shared
 * ResultState or starts a verifyInput call. submitSerial starts a normal lookup. submitSerialForce
 * sets pendingRequest so the next successful warranty record is built into a request directly.
 * Status 1 carries a record with duplicates, and status 2 carries a VerifyInputResult.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

public class SerialNumberViewModel {

    public static class ResultState {
        public VerifyInputResult request;
        public WarrantyRecord serialInfo;
        public int status;
    }

    public final WarrantyRepository repository;
    public final MediatorLiveData<Resource<ResultState>> resultLiveData;
    public final ResultState state;
    public String serialNumber;
    /**
     * Cleared by every postResult. A response that leads to verifyInput leaves it set until the
     * verify result is posted.
     */
    public boolean pendingRequest = false;

    public SerialNumberViewModel(WarrantyRepository repository) {
        this.repository = repository;
         resultLiveData= new MediatorLiveData<>();
        state = new ResultState();

        // MediatorLiveData runs these callbacks only while resultLiveData has an active observer.
        resultLiveData.addSource(repository.getWarrantyResult(), input -> onSerialResponse(repository, input));
        resultLiveData.addSource(repository.getVerifyResult(), this::onCheckResponse);
    }

    public void submitSerial(String serialNumber) {
        this.serialNumber = serialNumber;
        state.status = 0;
        repository.queryWarranty(serialNumber);
    }

    /**
     * Neither stores the serial nor resets status, so a failed lookup falls back to verifying the
     * serial from the last submitSerial.
     */
    public void submitSerialForce(String serialNumber) {
        pendingRequest = true;
        repository.queryWarranty(serialNumber);
    }

    public final void onSerialResponse(WarrantyRepository repository, Resource<WarrantyRecord> serialInfo) {
        RecaptchaHelper helper = new RecaptchaHelper();
        if (serialInfo.isSuccess()) {
            WarrantyRecord res = serialInfo.getRes();
            if (res == null) {
                postResult(helper.error(0, ""));
                return;
            }
            if (pendingRequest) {
                state.status = 2;
                state.request = buildRequest(res);
                postResult(helper.success(state));
            } else if (res.Duplicated != null && res.Duplicated.size() > 0) {
                state.status = 1;
                state.serialInfo = res;
                postResult(helper.success(state));
            } else {
                repository.verifyInput(res.Serial);
            }
        } else {
            // On failure the serial typed into submitSerial is verified instead.
            repository.verifyInput(serialNumber);
        }
    }

    public final void onCheckResponse(Resource<VerifyInputResult> checkResponse) {
        RecaptchaHelper helper = new RecaptchaHelper();
        if (checkResponse.isSuccess()) {
            VerifyInputResult res = checkResponse.getRes();
            if (res == null) {
                postResult(helper.error(0, ""));
                return;
            }
            state.status =2;
            state.request = res;
            postResult(helper.success(state));
        } else {
            postResult(helper.error(0, ""));
        }
    }

    public final void postResult(Resource<ResultState> resource) {
        pendingRequest = false;
        // LiveData.setValue must be called on the main thread, so repository results have to
        // arrive there.
        resultLiveData.setValue(resource);
    }

    public final VerifyInputResult buildRequest(WarrantyRecord serialInfo){
        VerifyInputResult request = new VerifyInputResult();
        // Builds a request of value type "SerialNumber" whose product copies the record's serial,
        // model and machine type.
        request.setValueType("SerialNumber");
        request.setValue(serialInfo.Serial);
        Product mProduct = new Product();
        mProduct.setSerial(serialInfo.Serial);
        mProduct.setModel(serialInfo.Model);
        mProduct.setMachineType(serialInfo.MachineType);
        request.setProduct(mProduct);
        return request;
    }

    public MediatorLiveData<Resource<ResultState>> getResult() {
        return resultLiveData;
    }

    public int getStatus() {
        return state.status;
    }
}
