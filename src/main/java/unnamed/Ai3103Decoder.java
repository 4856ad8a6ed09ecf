/*
 * Labels values with the (3103) application identifier and passes each numeric value through
 * unchanged.
 */
package unnamed;

public final class Ai3103Decoder extends AiDecoderBase {

  public Ai3103Decoder(BinaryBitmap information) {
    super(information);
  }

  @Override
  public void appendAi(StringBuilder buf, int currentPos) {
    buf.append("(3103)");
  }

  @Override
  public int decodeValue(int numValue) {
    return numValue;
  }
}
