/*
 * Serializable country record for Gson: code and name accept either a lowercase or a capitalized
 * JSON key, while flag and cultureName map by field name. select is a plain boolean, stored with
 * the rest of the record.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IwsCountry implements Serializable {
    /**
     * Gson reads "code" or "Code" and always writes "code"; name works the same way.
     */
    @SerializedName(value = "code", alternate = "Code")
    private String code;
    private String flag;
    @SerializedName(value = "name", alternate = "Name")
    private String name;
    private String cultureName;
    /**
     * Not shown in toString, so two records that differ only in selection print the same.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }



    @Override
    public String toString() {
        // Labels the output "CountryInfo" and leaves out select.
        return "CountryInfo{" +
                "code='" + code + '\'' +
                ", flag='" + flag + '\'' +
                ", name='" + name + '\'' +
                ", cultureName='" + cultureName + '\'' +
                '}';
    }
}
