package unnamed;

public class WarrantyTimerState implements StateListener {
    @Override // unnamed.StateListener
    public void onStarted(TimerHandle timerHandle) {
        Logger.warn("WarrantyTimer->Don't support to switch the statusTimer");
    }

    @Override // unnamed.StateListener
    public void onCompleted(TimerHandle timerHandle) {
        WarrantyInfo warrantyInfo = timerHandle.getWarrantyInfo();
        // popped within the last 8 hours
        boolean recentlyPopped = System.currentTimeMillis() - warrantyInfo.poppedTimestamp < 28800000L;
        // Only when no pop happened in that window does it switch to a freshly reset
        // WarrantyAlertNotifier.
        if (!recentlyPopped) {
            WarrantyAlertNotifier warrantyAlert2 = new WarrantyAlertNotifier();
            warrantyAlert2.reset();
            timerHandle.switchTimer(warrantyAlert2);
        }
        Logger.info("WarrantyTimer->switchToGeneric:" + !recentlyPopped);
    }

    @Override // unnamed.StateListener
    public void onFailed(TimerHandle timerHandle) {
        Logger.warn("WarrantyTimer->Don't support to switch itself");
    }

    @Override // unnamed.StateListener
    public boolean shouldRetry(TimerHandle timerHandle) {
        Logger.info("WarrantyTimer->triggerPop:false");
        return false;
    }
}
