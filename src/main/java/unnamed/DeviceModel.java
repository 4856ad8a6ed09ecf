/*
 * Serializable record of one device's brand, category, model and market names, platform, and read
 * support and flow; toString prints every field.
 */
package unnamed;

import java.io.Serializable;

public class DeviceModel implements Serializable {
    public String brand;
    public String category;
    public String marketName;
    public String modelName;
    public String platform;
    public String readFlow;
    public boolean readSupport;

    @Override
    public String toString() {
        return "Model{category='" + category + '\'' + ", brand='" + brand + '\'' + ", modelName='" + modelName + '\'' + ", marketName='" + marketName + '\'' + ", platform='" + platform + '\'' + ", readSupport=" + readSupport + ", readFlow='" + readFlow + '\'' + '}';
    }
}
