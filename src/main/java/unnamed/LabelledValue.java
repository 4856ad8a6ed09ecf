/*
 * Mutable key/value pair with an integer rank. The factory method of sets only the key and value,
 * so rank stays at its default of 0 until setRank is called.
 */
package unnamed;

public class LabelledValue {

    public String key;
    public String value;

    public int rank;

    public static LabelledValue of(String key, String value) {
        LabelledValue v = new LabelledValue();
        v.setKey(key);
        v.setValue(value);
        return v;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getRank() {
        return rank;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
