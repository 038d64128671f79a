/*
 * Text helpers: one pads a day or month number to two digits, and one counts words in text that
 * mixes Chinese and other scripts.
 */
package cn.ralverel.minespacex.utils;

public class StringX {

    /**
     * 日期数字不足两位时补零
     * @return 补全后的显示文本
     */
    public static String dateIntAutoFillInZero(int dateInt) {
        // 如果日期在9以上，则正常显示，但如果日期在9或以下，则在前面包括1在内加一个0，比如05、08等
        return (dateInt > 9)? String.valueOf(dateInt) : "0" + dateInt;
    }

    public static int wordCountWithChinese(String content) {
        if (content == null) {
            return 0;
        } else {
            // Each CJK ideograph in the range U+4E00–U+9FA5 counts as one word, so their number is
            // the length lost by removing them.
            String tmp = content.replaceAll("[\u4e00-\u9fa5]", "");
            // The rest is split on runs of punctuation, symbols and whitespace, and each piece
            // counts as one word. For "你好 world, hi", tmp is " world, hi": cnNum is 2, and the
            // split gives ["", "world", "hi"].
            String[] strArr = tmp.split("[\\p{P}\\p{S}\\p{Z}\\s]+");
            int cnNum = content.length() - tmp.length();
            int enNum = strArr.length;
            // A leading separator leaves an empty first piece, which is not counted. In the
            // example the 3 pieces become 2, so the total is 4. All-Chinese text gives [""], so
            // its non-Chinese count is 0.
            if (strArr.length > 0 && strArr[0].length() < 1) {
                --enNum;
            }

            if (strArr.length > 1 && strArr[strArr.length - 1].length() < 1) {
                --enNum;
            }

            return cnNum + enNum;
        }
    }
}
