package unnamed;

/**
 * The Enum BrandCode.
 */
public enum BrandCode {
    /**
     * Enum for LCM.
     */
    LCM,
    /**
     * Enum for ALL.
     */
    ALL,
    /**
     * Enum for DCG.
     */
    DCG,
    /**
     * Enum for PCG.
     */
    PCG,
    /**
     * Enum for MOTO.
     */
    MOTO,
    /**
     * Enum for MBG.
     */
    MBG,
    /**
     * Enum for SMART.
     */
    SMART,
    /**
     * Enum for NONE.
     */
    NONE


}
