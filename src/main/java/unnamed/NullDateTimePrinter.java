/*
 * Placeholder DateTimePrinter: create maps a null config to null and otherwise returns an instance
 * that keeps nothing from the config. No method here returns normally.
 */
package unnamed;

import java.io.Writer;
import java.util.Locale;

/**
 * Printer without an implementation: every printing method throws a NullPointerException.
 */
public class NullDateTimePrinter implements DateTimePrinter
{
    public static DateTimePrinter create(PrinterConfig config)
    {
        if (config == null)
        {
            return null;
        }
        return new NullDateTimePrinter(config);
    }

    public NullDateTimePrinter(PrinterConfig config)
    {
    }

    @Override
    public int estimatePrintedLength()
    {
        throw new NullPointerException();
    }

    @Override
    public void printTo(Appendable appendable, long instant, Chronology2 chronology,
            int displayOffset, DateTimeZone displayZone, Locale locale)
    {
        // StringBuffer and Writer targets throw at once. Any other Appendable reaches
        // estimatePrintedLength, which throws before the buffer is built, so the final throw is
        // never reached.
        if (appendable instanceof StringBuffer)
        {
            throw new NullPointerException();
        }
        if (appendable instanceof Writer)
        {
            throw new NullPointerException();
        }
        new StringBuffer(estimatePrintedLength());
        throw new NullPointerException();
    }

    @Override
    public void printTo(Appendable appendable, PartialInstant partial, Locale locale)
    {
        // Same branching as the instant overload above.
        if (appendable instanceof StringBuffer)
        {
            throw new NullPointerException();
        }
        if (appendable instanceof Writer)
        {
            throw new NullPointerException();
        }
        new StringBuffer(estimatePrintedLength());
        throw new NullPointerException();
    }
}
