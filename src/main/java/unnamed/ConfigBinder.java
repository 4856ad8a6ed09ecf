/*
 * Static setters that each write one argument straight into the matching field of the given hub,
 * with no checks or side effects. The field names do not always follow the argument types, for
 * example logoutApi takes a LoginViewModel, so match by field when wiring.
 */
package unnamed;

// Assigns each dependency to its field on a ServiceApiHub.
public final class ConfigBinder
{
    /**
     * Each call overwrites any earlier value, and a null argument is stored as given.
     */
    public static void setAccountApi(ServiceApiHub hub, AccountApiClient accountApi)
    {
        hub.accountApi = accountApi;
    }

    public static void setPasswordApi(ServiceApiHub hub, PasswordApiClient passwordApi)
    {
        hub.passwordApi = passwordApi;
    }

    public static void setLogoutApi(ServiceApiHub hub, LoginViewModel logoutApi)
    {
        hub.logoutApi = logoutApi;
    }

    public static void setUploadApi(ServiceApiHub hub, FeedbackSubmitViewModel uploadApi)
    {
        hub.uploadApi = uploadApi;
    }

    public static void setRefreshApi(ServiceApiHub hub, Holder refreshApi)
    {
        hub.refreshApi = refreshApi;
    }

    public static void setAvatarApi(ServiceApiHub hub, AttachmentUploader avatarApi)
    {
        hub.avatarApi = avatarApi;
    }

    public static void setQueryApi(ServiceApiHub hub, RequestViewModel queryApi)
    {
        hub.queryApi = queryApi;
    }

    public static void setSubmitApi(ServiceApiHub hub, RequestBuilder submitApi)
    {
        hub.submitApi = submitApi;
    }

    public static void setDataApi(ServiceApiHub hub, DataApiClient dataApi)
    {
        hub.dataApi = dataApi;
    }

    public static void setCancelApi(ServiceApiHub hub, CancelApiClient cancelApi)
    {
        hub.cancelApi = cancelApi;
    }

    public static void setCaptchaApi(ServiceApiHub hub, PostValueViewModel captchaApi)
    {
        hub.captchaApi = captchaApi;
    }

}
