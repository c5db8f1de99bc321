/*
 * Picks a Mood by checking whether tag strings contain mood keywords. The three lists are joined
 * in order, and each tag is tested against six keyword tables in the fixed order HEROIC,
 * NOSTALGIC, MELANCHOLY, CONTEMPLATIVE, PASTORAL, SERENE. The first table with a keyword found
 * inside the tag decides. An earlier tag therefore outranks the mood order, and NOSTALGIC is
 * returned when no tag matches, including when all lists are empty.
 */
package app.poetry.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collect.CollectionUtilsKt;
import collect.Lists;
import textops.TextUtils2;

public final class MoodClassifier {
    public static Mood classify(List<String> list, List<String> list2, List<String> list3) {
        for (String str : (ArrayList<String>) CollectionUtilsKt.plus(CollectionUtilsKt.plus(list, list2), list3)) {
            // The table is rebuilt for every tag; its order settles which mood wins when a tag
            // holds keywords of several moods.
            tuples.PrefixedList[] prefixedListArr = new tuples.PrefixedList[6];
            Mood mood = Mood.HEROIC;
            List keywords = Lists.listOf(new String[]{"豪放", "旷达", "激昂", "慷慨", "壮", "雄", "豪迈", "奔放", "狂", "喜", "欢"});
            prefixedListArr[0] = new tuples.PrefixedList(mood, keywords);
            Mood mood2 = Mood.NOSTALGIC;
            List keywords2 = Lists.listOf(new String[]{"怀古", "怀旧", "思乡", "乡", "忆", "咏史", "吊古", "沧桑"});
            prefixedListArr[1] = new tuples.PrefixedList(mood2, keywords2);
            Mood mood3 = Mood.MELANCHOLY;
            List keywords3 = Lists.listOf(new String[]{"愁", "孤", "寂", "寞", "悲", "哀", "凄", "郁", "怨", "泪", "离别", "婉约", "缠绵", "忧", "断肠"});
            prefixedListArr[2] = new tuples.PrefixedList(mood3, keywords3);
            Mood mood4 = Mood.CONTEMPLATIVE;
            List keywords4 = Lists.listOf(new String[]{"禅", "哲", "悟", "玄", "淡泊", "超脱", "空灵", "理趣"});
            prefixedListArr[3] = new tuples.PrefixedList(mood4, keywords4);
            Mood mood5 = Mood.PASTORAL;
            List keywords5 = Lists.listOf(new String[]{"田园", "自然", "清新", "山水", "生机", "盎然", "明媚"});
            prefixedListArr[4] = new tuples.PrefixedList(mood5, keywords5);
            Mood mood6 = Mood.SERENE;
            List keywords6 = Lists.listOf(new String[]{"闲适", "恬淡", "平和", "隐逸", "悠然", "宁静", "安宁", "澹"});
            prefixedListArr[5] = new tuples.PrefixedList(mood6, keywords6);
            Iterator it = Lists.listOf(prefixedListArr).iterator();
            // first mood with a keyword contained in the tag wins; otherwise try the next tag
            outer:
            while (true) {
                Mood matched;
                if (it.hasNext()) {
                    tuples.PrefixedList entry = (tuples.PrefixedList) it.next();
                    matched = (Mood) entry.first;
                    List moodKeywords = (List) entry.second;
                    if (moodKeywords != null && moodKeywords.isEmpty()) {
                        continue;
                    }
                    Iterator keywordIt = moodKeywords.iterator();
                    // Stops at the first keyword contained in the tag, leaving matched as the
                    // current mood; running out of keywords moves on to the next mood. Example:
                    // tag 思乡愁 holds 思乡 and 愁; HEROIC has no hit, then NOSTALGIC matches 思乡 and
                    // wins over MELANCHOLY.
                    do {
                        if (!keywordIt.hasNext()) {
                            continue outer;
                        }
                    } while (!TextUtils2.contains(str, (String) keywordIt.next(), false));
                } else {
                    matched = null;
                }
                if (matched != null) {
                    return matched;
                }
                // Reached only after every mood was tried without a hit, so the next tag is
                // examined; tags [愁, 豪放] give MELANCHOLY because 豪放 is never reached.
                break;
            }
        }
        return Mood.NOSTALGIC;
    }
}
