package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The readers of the device's memory and storage, set by the application component; the device
 * card shows the list they give.
 */
public class NetworkClient {
    public CoreClient coreClient;
    public MemoryInfoProvider memoryInfo;
    public StorageInfo storageInfo;
    public SdCardInfo sdCardInfo;

    /** RAM, internal storage and, when one is mounted, the SD card, read afresh. */
    public List<StorageUsage> getStorageList() {
        List<StorageUsage> list = new ArrayList<>();
        list.add(memoryInfo.buildRamInfo());
        list.add(storageInfo.buildRomInfo());
        if (sdCardInfo.hasSdCard()) {
            list.add(sdCardInfo.getStorageInfo());
        }
        return list;
    }
}
