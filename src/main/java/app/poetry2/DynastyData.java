/*
 * Holds the fixed dynasty data for the poetry screens: a display list of eight entries, plus two
 * lookups that map a Dynasty to a summary sentence and to a year range. Both lookups switch on the
 * enum ordinal. Their texts are therefore tied to Dynasty's declaration order and shift if its
 * constants are reordered.
 */
package app.poetry2;

import app.dynasty.Dynasty;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class DynastyData {
    /**
     * Display order starts with TANG and ends with FIVE_DYNASTIES. Each entry has a key, a short
     * Chinese label and the dynasties it covers.
     */
    public static final List dynasties;

    static {
        Dynasty tangDynasty = Dynasty.TANG;
        Dynasty songDynasty = Dynasty.SONG;
        Dynasty yuanDynasty = Dynasty.YUAN;
        Dynasty mingDynasty = Dynasty.MING;
        Dynasty qingDynasty = Dynasty.QING;
        Dynasty preQinDynasty = Dynasty.PRE_QIN;
        // Han and Wei-Jin share one entry, so its key is the literal "han_wei" rather than a
        // Dynasty key, and its list has two members.
        List hanWeiList = CollectionsKt.listOf(new Dynasty[]{Dynasty.HAN, Dynasty.WEI_JIN});
        Dynasty fiveDynasty = Dynasty.FIVE_DYNASTIES;

        dynasties = CollectionsKt.listOf(new DynastyEntry[]{
                new DynastyEntry(tangDynasty.getKey(), "唐", CollectionsKt.listOf(tangDynasty)),
                new DynastyEntry(songDynasty.getKey(), "宋", CollectionsKt.listOf(songDynasty)),
                new DynastyEntry(yuanDynasty.getKey(), "元", CollectionsKt.listOf(yuanDynasty)),
                new DynastyEntry(mingDynasty.getKey(), "明", CollectionsKt.listOf(mingDynasty)),
                new DynastyEntry(qingDynasty.getKey(), "清", CollectionsKt.listOf(qingDynasty)),
                new DynastyEntry(preQinDynasty.getKey(), "先秦", CollectionsKt.listOf(preQinDynasty)),
                new DynastyEntry("han_wei", "汉魏", hanWeiList),
                new DynastyEntry(fiveDynasty.getKey(), "五代", CollectionsKt.listOf(fiveDynasty))});
    }

    public static final String describe(Dynasty self) {
        // Ordinals 0 to 9 each have a text, with 9 giving an empty string; any other ordinal
        // throws NoWhenBranchMatchedException.
        switch (self.ordinal()) {
            case 0:
                return "《诗经》《楚辞》奠定中国诗歌的两大源头,四言与骚体并行,质朴而瑰丽。";
            case 1:
                return "乐府采诗入乐,叙事抒情兼备;《古诗十九首》开五言抒情之先。";
            case 2:
                return "建安风骨慷慨任气,陶渊明独辟田园一脉,文人五言渐臻成熟。";
            case 3:
                return "近体格律大成,李杜王孟各擅胜场,是中国诗歌的黄金时代。";
            case 4:
                return "词体兴于花间、成于南唐,李煜以亡国之痛写尽哀婉。";
            case 5:
                return "词至两宋登峰造极,婉约豪放并峙;宋诗尚理趣、重锤炼。";
            case 6:
                return "散曲与杂剧勃兴,俚俗本色入诗,别开生面。";
            case 7:
                return "诗坛复古与性灵之争迭起,民歌时调亦盛。";
            case 8:
                return "诗词中兴,流派纷呈,集历代之大成而又有新变。";
            case 9:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String period(Dynasty self) {
        // Uses the same ordinal mapping as describe: ordinal 3 yields "618 – 907", ordinal 9 an
        // empty string, and an ordinal above 9 throws.
        switch (self.ordinal()) {
            case 0:
                return "前 11 世纪 – 前 221";
            case 1:
                return "前 202 – 220";
            case 2:
                return "220 – 420";
            case 3:
                return "618 – 907";
            case 4:
                return "907 – 979";
            case 5:
                return "960 – 1279";
            case 6:
                return "1271 – 1368";
            case 7:
                return "1368 – 1644";
            case 8:
                return "1636 – 1912";
            case 9:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
