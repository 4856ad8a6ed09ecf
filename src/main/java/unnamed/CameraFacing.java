package unnamed;

/**
 * Rear or front camera. The declaration order fixes each constant's ordinal value.
 */
public enum CameraFacing {
    BACK, //后置摄像头
    FRONT  //前置摄像头
}
