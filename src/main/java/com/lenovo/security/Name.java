/*
 * Converts between text and hex with every byte bit-inverted. name() parses hex pairs into bytes
 * and XORs each with 0xff. main() inverts each character's low byte and prints the result as hex.
 * For single-byte characters, each direction undoes the other.
 */
package com.lenovo.security;

public class Name {

    /**
     * Writes each byte as two lowercase hex digits and pads values below 0x10 with a leading zero,
     * so byte 0x0a becomes "0a", not "a".
     */
    private static String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;

        for (i = 0; i < buf.length; i++) {
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");

            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }

        return strbuf.toString();
    }


    public static void main(String[] args) {

        String input = "eyWR7v5mnC7BqYYxV5P595agNRAqHzHNwHh6qIdyMbWbY6DnMdJ6aXLPNUkZH60uGbBvglyFVoaNlKN0RjbiedT/BK/FG6+Y0xu9olSqq2qoUMWnHRNCCIMyPpWuwxleJQy/oUsLD1grT35w4gLaaPj2ncJVxo6xk0lEQMoL5QI=";
        char[] chars = input.toCharArray();
        byte[] b = new byte[chars.length];

        for (int i = 0; i < chars.length; i++) {
            // Casting the char to byte keeps only its low 8 bits before the bitwise NOT.
            b[i] = (byte) (~((byte)chars[i]));
        }

        System.out.println("result--->\n" + asHex(b));
        System.out.println("raw--->" + name("9a86a8adc889ca9291bcc8bd8ea6a687a9caafcac6ca9e98b1adbe8eb785b7b188b797c98eb69b86b29da89da6c9bb91b29bb5c99ea7b3afb1aa94a5b7c9cf8ab89dbd89989386b9a9909eb193b4b1cfad959d969a9babd0bdb4d0b9b8c9d4a6cf878ac69093ac8e8ecd8e90aab2a891b7adb1bcbcb6b286af8fa88a8887939ab5ae86d090aa8cb3bbce988dabccca88cb98b39e9eaf95cd919cb5a98790c98794cf93baaeb290b3caaeb6c2"));
    }


    public static String name(String s) {
        byte[] bytes = s.getBytes();
        int length = bytes.length;
        String tmp = null;
        byte[] buf = new byte[length / 2];
        int index = 0;

        // Input must have even length and hold only hex digits: an odd length makes new
        // String(bytes, i, 2) run past the array and throw, and a non-hex pair makes parseInt
        // throw NumberFormatException.
        for (int i = 0; i < length; i = i + 2) {
            tmp = new String(bytes, i, 2);
            buf[i / 2] = (byte) Integer.parseInt(tmp, 16);
        }


        byte b = (byte) 0xff;
        length = buf.length;
        byte[] buf2 = new byte[length];
        for (int i2 = 0; i2 < length; i2++) {
            // XOR with 0xff flips every bit, the same as the NOT used in main; for example 0xf0
            // becomes 0x0f.
            buf2[i2] = (byte) (buf[i2] ^ b);

        }

        // Decodes the bytes with the platform default charset.
        String s2 = new String(buf2);
        return s2;
    }
}
