/*
 * Nine states for an upload flow, including analysis outcomes and a finish state.
 */
package unnamed;

public enum UploadState {
    BEGIN, IDLE, ERROR,
    UPLOADING, SUCCESS, FAILED,
    ANALYZE, ANALYZE_FAILED, FINISH
}
