/*
 * Logging helpers with a shared on/off switch; the two WithThrowable variants append the full
 * stack trace to the message before handing it to the plain info or debug method.
 */
package unnamed;

public class AccountSdkLogger {
	/**
	 * Read only by the two WithThrowable methods, which return early when it is false and so skip
	 * building the stack-trace string.
	 */
	public static boolean enabled=true;
	
	public static void logInfo(String name, String message){
	}

	public static void logInfoWithThrowable(String name, String message, Throwable t){
		if(!enabled){
			return;
		}
		String exceptionMsg = message + "\n"
				+ stackTraceToString(t);
		
		logInfo(name, exceptionMsg);
	}
	
	public static void logError(String name, String message){
	}

	public static void logDebug(String name, String message){
	}

	public static void logDebugWithThrowable(String name,String message,Throwable ex) {
		if(!enabled){
			return;
		}
		String exceptionMsg=message+"\n"+stackTraceToString(ex);
		logDebug(name, exceptionMsg);
	}
	public static void logWarning(String name, String message){
	}

	/**
	 * Walks the cause chain from e downward. Each throwable adds its toString line, then one
	 * tab-indented "at" line per frame, each ending in a newline; a null e gives an empty string.
	 */
	public static String stackTraceToString(Throwable e) {
        StringBuffer sb = new StringBuffer();
        Throwable current = e;
        while (current != null) {
        	StackTraceElement[] stes = current.getStackTrace();
            sb.append(current.toString());
            sb.append("\n");
            for (int i = 0; i < stes.length; i++) {
                sb.append("\tat ");
                sb.append(stes[i].toString());
                sb.append("\n");
            }
            current = current.getCause();
        }

        return sb.toString();
    }
}
