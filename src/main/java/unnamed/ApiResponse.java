/*
 * Gson-mapped response carrying a status flag, a message code and a description, with the user
 * profile read from the JSON key value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable{
    public boolean status;
    @SerializedName("value")
    public UserProfile profile;
    public int messageCode;
    public String messageDescription;
}
