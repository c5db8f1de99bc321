package app.poetry.ui;

import androidx.compose.runtime.Composer;
import app.poetry.ui3.PoetryUiUtils;
import app.subtitle.TaggedHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders one SectionHeader whose title text depends on kind, passing onClick and modifier through
 * unchanged. Kinds 0 to 9 each map to a fixed title, and any other kind gets the last title. Every
 * branch first applies the same skip test and draws nothing when it passes. Apart from the title,
 * all branches pass the same SectionHeader arguments: null for the slots this lambda does not
 * fill, four 0L values, and the trailing ints 6, 0 and 1974.
 */
public final class PageContent implements Function2 {
    /**
     * Selects the title; any value outside 0 to 9, including a negative one, falls to the default
     * branch.
     */
    public final int kind;
    public final TaggedHolder modifier;
    public final Function0 onClick;

    /**
     * The constructor takes its parameters in the order onClick, modifier, kind, which differs
     * from the order the fields are declared in.
     */
    public PageContent(Function0 onClick, TaggedHolder modifier, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0:
                // The branch is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping; for example, changed 2 or 6 gives 2 and may skip,
                // while 1 or 3 always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Only the title literal differs between the branches; onClick is passed
                    // through uncalled, so SectionHeader decides when it fires.
                    PoetryUiUtils.SectionHeader("往日诗报", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("推荐与提醒", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 2:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("关于微诗", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 3:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("注销账号", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 4:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("API 密钥", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 5:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("收藏", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 6:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("诗集", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 7:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("字体", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 8:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("微诗 · 会员", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            case 9:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("词牌", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
            // Reached for kind 10 and above and for any negative kind.
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PoetryUiUtils.SectionHeader("诗境创作", null, null, this.onClick, null, null, this.modifier, 0L, 0L, 0L, 0L, composer, 6, 0, 1974);
                    break;
                }
        }
        // Returns Unit both when the header is drawn and when the group is skipped.
        return Unit.INSTANCE;
    }
}
