/*
 * Holds a fixed table of symbol versions and finds the version that matches a measured size. Each
 * version gives the module width and height, the data region size and the error-correction block
 * layout. The table is built once into VERSIONS during class initialization, and each constructor
 * call derives the total codeword count from its block layout. getVersionForDimensions rejects odd
 * sizes and then scans the table for an exact width and height match.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class QrVersion {

  /**
   * Ordered by version number; a lookup returns the first entry whose width and height both match.
   */
  public static final QrVersion[] VERSIONS = buildVersions();

  public final int versionNumber;
  /**
   * Width and height count modules, as the lookup's parameters do.
   */
  public final int symbolWidth;
  public final int symbolHeight;
  /**
   * Size of one data region in modules, horizontally and vertically.
   */
  public final int horizontalDataRegion;
  public final int verticalDataRegion;
  public final EcBlocks ecBlocks;
  /**
   * Sum over all block groups of block count times the data plus error-correction codewords per
   * block.
   */
  public final int totalCodewords;

  public QrVersion(int versionNumber,
                   int symbolWidth,
                   int symbolHeight,
                   int horizontalDataRegion,
                   int verticalDataRegion,
                   EcBlocks ecBlocks) {
    this.versionNumber = versionNumber;
    this.symbolWidth = symbolWidth;
    this.symbolHeight = symbolHeight;
    this.horizontalDataRegion = horizontalDataRegion;
    this.verticalDataRegion = verticalDataRegion;
    this.ecBlocks = ecBlocks;

    // Calculate the total codewords for this version.
    int total = 0;
    // All groups in a version share the same error-correction count. For version 24 this gives 8 ×
    // (156 + 62) + 2 × (155 + 62) = 1744 + 434 = 2178, and for version 1 it gives 1 × (3 + 5) = 8.
    int ecCodewords = ecBlocks.getEcCodewordsPerBlock();
    for (EcBlock ecBlock: ecBlocks.getEcBlockArray()) {
      total += ecBlock.getCount() * (ecBlock.getDataCodewordsPerBlock() + ecCodewords);
    }
    this.totalCodewords = total;
  }

  /**
   * Versions 1 to 24 are square and 25 to 48 are rectangular. Every rectangular width is smaller
   * than its height, so a size of 18 × 8 matches nothing while 8 × 18 gives version 25.
   */
  public static QrVersion[] buildVersions() {
    return new QrVersion[] {
        new QrVersion(1, 10, 10,  8,  8, new EcBlocks(5, new EcBlock(1, 3))),
        new QrVersion(2, 12, 12, 10, 10, new EcBlocks(7, new EcBlock(1, 5))),
        new QrVersion(3, 14, 14, 12, 12, new EcBlocks(10, new EcBlock(1, 8))),
        new QrVersion(4, 16, 16, 14, 14, new EcBlocks(12, new EcBlock(1, 12))),
        new QrVersion(5, 18, 18, 16, 16, new EcBlocks(14, new EcBlock(1, 18))),
        new QrVersion(6, 20, 20, 18, 18, new EcBlocks(18, new EcBlock(1, 22))),
        new QrVersion(7, 22, 22, 20, 20, new EcBlocks(20, new EcBlock(1, 30))),
        new QrVersion(8, 24, 24, 22, 22, new EcBlocks(24, new EcBlock(1, 36))),
        new QrVersion(9, 26, 26, 24, 24, new EcBlocks(28, new EcBlock(1, 44))),
        new QrVersion(10, 32, 32, 14, 14, new EcBlocks(36, new EcBlock(1, 62))),
        new QrVersion(11, 36, 36, 16, 16, new EcBlocks(42, new EcBlock(1, 86))),
        new QrVersion(12, 40, 40, 18, 18, new EcBlocks(48, new EcBlock(1, 114))),
        new QrVersion(13, 44, 44, 20, 20, new EcBlocks(56, new EcBlock(1, 144))),
        new QrVersion(14, 48, 48, 22, 22, new EcBlocks(68, new EcBlock(1, 174))),
        new QrVersion(15, 52, 52, 24, 24, new EcBlocks(42, new EcBlock(2, 102))),
        new QrVersion(16, 64, 64, 14, 14, new EcBlocks(56, new EcBlock(2, 140))),
        new QrVersion(17, 72, 72, 16, 16, new EcBlocks(36, new EcBlock(4, 92))),
        new QrVersion(18, 80, 80, 18, 18, new EcBlocks(48, new EcBlock(4, 114))),
        new QrVersion(19, 88, 88, 20, 20, new EcBlocks(56, new EcBlock(4, 144))),
        new QrVersion(20, 96, 96, 22, 22, new EcBlocks(68, new EcBlock(4, 174))),
        new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56, new EcBlock(6, 136))),
        new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68, new EcBlock(6, 175))),
        new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62, new EcBlock(8, 163))),
        new QrVersion(24, 144, 144, 22, 22, new EcBlocks(62, new EcBlock(8, 156), new EcBlock(2, 155))),
        new QrVersion(25, 8, 18, 6, 16, new EcBlocks(7, new EcBlock(1, 5))),
        new QrVersion(26, 8, 32, 6, 14, new EcBlocks(11, new EcBlock(1, 10))),
        new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14, new EcBlock(1, 16))),
        new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18, new EcBlock(1, 22))),
        new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24, new EcBlock(1, 32))),
        new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28, new EcBlock(1, 49))),
        new QrVersion(31, 8, 48, 6, 22, new EcBlocks(15, new EcBlock(1, 18))),
        new QrVersion(32, 8, 64, 6, 14, new EcBlocks(18, new EcBlock(1, 24))),
        new QrVersion(33, 8, 80, 6, 18, new EcBlocks(22, new EcBlock(1, 32))),
        new QrVersion(34, 8, 96, 6, 22, new EcBlocks(28, new EcBlock(1, 38))),
        new QrVersion(35, 8, 120, 6, 18, new EcBlocks(32, new EcBlock(1, 49))),
        new QrVersion(36, 8, 144, 6, 22, new EcBlocks(36, new EcBlock(1, 63))),
        new QrVersion(37, 12, 64, 10, 14, new EcBlocks(27, new EcBlock(1, 43))),
        new QrVersion(38, 12, 88, 10, 20, new EcBlocks(36, new EcBlock(1, 64))),
        new QrVersion(39, 16, 64, 14, 14, new EcBlocks(36, new EcBlock(1, 62))),
        new QrVersion(40, 20, 36, 18, 16, new EcBlocks(28, new EcBlock(1, 44))),
        new QrVersion(41, 20, 44, 18, 20, new EcBlocks(34, new EcBlock(1, 56))),
        new QrVersion(42, 20, 64, 18, 14, new EcBlocks(42, new EcBlock(1, 84))),
        new QrVersion(43, 22, 48, 20, 22, new EcBlocks(38, new EcBlock(1, 72))),
        new QrVersion(44, 24, 48, 22, 22, new EcBlocks(41, new EcBlock(1, 80))),
        new QrVersion(45, 24, 64, 22, 14, new EcBlocks(46, new EcBlock(1, 108))),
        new QrVersion(46, 26, 40, 24, 18, new EcBlocks(38, new EcBlock(1, 70))),
        new QrVersion(47, 26, 48, 24, 22, new EcBlocks(42, new EcBlock(1, 90))),
        new QrVersion(48, 26, 64, 24, 14, new EcBlocks(50, new EcBlock(1, 118)))

    };
  }

  /**
   * Deduces version information from dimensions.
   *
   * @param horizontalSymbolWidth number of modules horizontal in the matrix
   * @param verticalSymbolHeight number of modules vertical in the matrix
   * @return version for intended dimensions
   * @throws FormatException if dimensions do not correspond to a valid symbol size
   */
  public static QrVersion getVersionForDimensions(int horizontalSymbolWidth,
                                                  int verticalSymbolHeight) throws FormatException {
    // Every width and height in the table is even, so an odd size can be rejected before scanning.
    if ((horizontalSymbolWidth & 0x01) != 0 || (verticalSymbolHeight & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }

    // Linear scan over the table; for example, 12 × 36 returns version 28.
    for (QrVersion version : VERSIONS) {
      if (version.symbolWidth == horizontalSymbolWidth && version.symbolHeight == verticalSymbolHeight) {
        return version;
      }
    }

    // No entry has this exact width and height.
    throw FormatException.getFormatInstance();
  }

  public int getVersionNumber() {
    return versionNumber;
  }

  public int getSymbolWidth() {
    return symbolWidth;
  }

  public int getSymbolHeight() {
    return symbolHeight;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  public int getHorizontalDataRegion() {
    return horizontalDataRegion;
  }

  public int getVerticalDataRegion() {
    return verticalDataRegion;
  }

  public EcBlocks getEcBlocks() {
    return ecBlocks;
  }

  @Override
  public String toString() {
    // Prints only the version number, such as "28".
    return String.valueOf(versionNumber);
  }

  /**
   * Error-correction layout of one version: a single error-correction count per block, plus one or
   * two groups of data blocks.
   */
  public static final class EcBlocks {
    public final int ecCodewordsPerBlock;
    public final EcBlock[] ecBlockArray;

    public int getEcCodewordsPerBlock() {
      return ecCodewordsPerBlock;
    }

    public EcBlock[] getEcBlockArray() {
      return ecBlockArray;
    }

    /**
     * Single-group layout, which every version except 24 uses.
     */
    public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlocks) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.ecBlockArray = new EcBlock[] { ecBlocks };
    }

    /**
     * Two-group layout, used only by version 24 in the table.
     */
    public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlocks1, EcBlock ecBlocks2) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.ecBlockArray = new EcBlock[] { ecBlocks1, ecBlocks2 };
    }
  }

  /**
   * A group of count blocks, each carrying dataCodewordsPerBlock data codewords.
   */
  public static final class EcBlock {
    public final int count;
    public final int dataCodewordsPerBlock;

    public int getCount() {
      return count;
    }

    public int getDataCodewordsPerBlock() {
      return dataCodewordsPerBlock;
    }

    public EcBlock(int count, int dataCodewordsPerBlock) {
      this.count = count;
      this.dataCodewordsPerBlock = dataCodewordsPerBlock;
    }
  }

}
