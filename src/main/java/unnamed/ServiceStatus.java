/*
 * Carries the serial check result as plain serializable fields. The nested ProductInfo holds a
 * brand, a warranty status and a list of Warranty entries, each described by code, name, start,
 * end and description strings. The nested classes have getters only.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the serial number check of the call back: status ("success", "warning",
 * "outOfWarranty" or "failed"), a message, and data that holds the product (ProductInfo) or, for
 * duplicates, a list of serial numbers.
 */
public class ServiceStatus implements Serializable {
    private String status;
    private String message;
    /**
     * Typed Object, so a reader has to test the runtime type with instanceof before casting; a
     * wrong cast throws ClassCastException at run time.
     */
    private Object data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class ProductInfo implements Serializable {
        private String serialNumber;
        private String brand;
        /**
         * "InWarranty", "OutWarranty" or "NoWarranty".
         */
        private String warrantyStatus;
        /**
         * May be null; nothing here defaults it to an empty list.
         */
        private List<Warranty> warranties;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getBrand() {
            return brand;
        }

        public String getWarrantyStatus() {
            return warrantyStatus;
        }

        public List<Warranty> getWarranties() {
            return warranties;
        }

        /**
         * Start and end are kept as the strings received; nothing here parses or compares them.
         */
        public static class Warranty implements Serializable {
            private String code;
            private String name;
            private String start;
            private String end;
            private String description;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
