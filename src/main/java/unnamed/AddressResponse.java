/*
 * Holds one response, presumably deserialized by Gson: the JSON key "value" fills addressList,
 * with each entry kept as a raw key-value map.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AddressResponse implements Serializable {
    public boolean status;
    @SerializedName("value")
    public List<Map<String,Object>> addressList;
    public String messageDescription;
    public int messageCode;
}
