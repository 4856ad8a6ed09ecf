package unnamed;

import com.lenovo.serviceit.R;

import java.io.Serializable;
import java.util.List;

/**
 * Call methods (or the schedule times of a date) offered for a call back.
 */
public class CallMethodResponse implements Serializable {
    private String status;
    private List<Item> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public static class Item implements Serializable {
        private String key;
        private String value;
        private boolean selected;
        /**
         * Colour resource of the row text; the step switches it when the choice is in error.
         */
        private int textColor = R.color.text_color_title;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }
}
