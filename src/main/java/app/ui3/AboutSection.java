package app.ui3;

import base.Unit;
import emptystate.EmptyMessage;
import graphics.Colors;
import graphics.SolidBrush;
import app.ui7.ComposeUiHelpers;
import pathhelpers.PathHelpers;
import paths.PathBuilder;
import platformcompat.RowComponents;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import vector.FormState;
import vector.VectorBuilder;
import vector.VectorDefaults;

/**
 * Renders one of two About screen sections, chosen by the constructor used: variant 0 shows the
 * intro and outbound link rows, variant 1 shows help, feedback and account deletion.
 */
public final class AboutSection implements functions.Function2 {
    public final int variant;
    public final functions.Callback onAction;
    public final functions.ContentBuilder openLink;

    /**
     * Selects variant 0; the parameter order (callback first) is the only thing separating this
     * constructor from the variant 1 one.
     */
    public AboutSection(functions.Callback callback, functions.ContentBuilder contentBuilder) {
        this.variant = 0;
        this.onAction = callback;
        this.openLink = contentBuilder;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        functions.ContentBuilder contentBuilder = this.openLink;
        // Both branches follow the same skip rule: they render when the low two flag bits are not
        // 2 or the composer cannot skip, and otherwise jump to the group end.
        switch (i) {
            case 0:
                Composer $this$SectionTitle = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$this$SectionTitle.getSkipping()) {
                    // Icons are built on first use and cached
                    FormState iconPlayCircle = RowComponents.playCircleIcon;
                    if (iconPlayCircle == null) {
                        // A 24 by 24 viewport at 24 by 24 size means the path coordinates below
                        // map one to one onto the icon's units.
                        VectorBuilder builder = new VectorBuilder("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid$default = new SolidBrush(Colors.black);
                        // Path commands run in order and each relative step depends on the
                        // previous point, so reordering any of them alters the shape.
                        PathBuilder path = PathHelpers.startAt(12.0f, 2.0f);
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        path.close();
                        path.moveTo(9.5f, 16.5f);
                        path.verticalLineToRelative(-9.0f);
                        path.lineToRelative(7.0f, 4.5f);
                        path.lineTo(9.5f, 16.5f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, brushSolid$default);
                        iconPlayCircle = builder.build();
                        RowComponents.playCircleIcon = iconPlayCircle;
                    }
                    FormState it = iconPlayCircle;
                    // The onAction here replays the intro; the same callback field deletes the
                    // account in variant 1, so which constructor a caller uses decides what it
                    // triggers.
                    AboutScreenKt.ActionRow(it, "微诗介绍", "重看初次打开 App 时的引导", this.onAction, 0L, $this$SectionTitle, 432, 16);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle);
                    FormState iconLanguage = EmptyMessage.languageIcon;
                    if (iconLanguage == null) {
                        VectorBuilder builder2 = new VectorBuilder("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType2 = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid$default2 = new SolidBrush(Colors.black);
                        PathBuilder path2 = PathHelpers.startAt(11.99f, 2.0f);
                        path2.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path2.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        path2.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path2.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        path2.close();
                        path2.moveTo(18.92f, 8.0f);
                        path2.horizontalLineToRelative(-2.95f);
                        path2.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                        path2.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                        path2.close();
                        path2.moveTo(12.0f, 4.04f);
                        path2.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                        path2.horizontalLineToRelative(-3.82f);
                        path2.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                        path2.close();
                        path2.moveTo(4.26f, 14.0f);
                        path2.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                        path2.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f);
                        path2.horizontalLineToRelative(3.38f);
                        path2.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                        path2.curveToRelative(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f);
                        path2.lineTo(4.26f, 14.0f);
                        path2.close();
                        path2.moveTo(5.08f, 16.0f);
                        path2.horizontalLineToRelative(2.95f);
                        path2.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                        path2.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                        path2.close();
                        path2.moveTo(8.03f, 8.0f);
                        path2.lineTo(5.08f, 8.0f);
                        path2.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                        path2.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                        path2.close();
                        path2.moveTo(12.0f, 19.96f);
                        path2.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                        path2.horizontalLineToRelative(3.82f);
                        path2.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                        path2.close();
                        path2.moveTo(14.34f, 14.0f);
                        path2.lineTo(9.66f, 14.0f);
                        path2.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                        path2.curveToRelative(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f);
                        path2.horizontalLineToRelative(4.68f);
                        path2.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                        path2.curveToRelative(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f);
                        path2.close();
                        path2.moveTo(14.59f, 19.56f);
                        path2.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                        path2.horizontalLineToRelative(2.95f);
                        path2.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                        path2.close();
                        path2.moveTo(16.36f, 14.0f);
                        path2.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                        path2.curveToRelative(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f);
                        path2.horizontalLineToRelative(3.38f);
                        path2.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                        path2.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f);
                        path2.horizontalLineToRelative(-3.38f);
                        path2.close();
                        VectorBuilder.addPath(builder2, path2.nodes, brushSolid$default2);
                        iconLanguage = builder2.build();
                        EmptyMessage.languageIcon = iconLanguage;
                    }
                    // Reuse the remembered callback unless the link handler changed
                    $this$SectionTitle.startReplaceGroup(-766240852);
                    // changed() reports whether the handler differs from last time; on the first
                    // composition the slot holds the empty marker, so the callback is built in
                    // either case.
                    boolean invalidateMaybeDontChange = $this$SectionTitle.changed(contentBuilder);
                    Object it2 = $this$SectionTitle.rememberedValue();
                    if (invalidateMaybeDontChange || it2 == emptyMarker) {
                        // Variant 0 binds this row to the site's root address.
                        LinkAction linkActionCallback = new LinkAction(0, contentBuilder);
                        $this$SectionTitle.updateRememberedValue(linkActionCallback);
                        it2 = linkActionCallback;
                    }
                    functions.Callback openUrl = (functions.Callback) it2;
                    // Every startReplaceGroup must be closed before the next row, or the following
                    // groups become misaligned in the slot table.
                    $this$SectionTitle.end(false);
                    AboutScreenKt.ExternalLinkRow(432, "官网", "了解微诗与 Web 版本", openUrl, iconLanguage, $this$SectionTitle);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle);
                    // This icon and the changelog icon come from shared getters rather than local
                    // cache checks, so how they cache is decided there.
                    FormState autoAwesomeIcon = ComposeUiHelpers.getAutoAwesomeIcon();
                    $this$SectionTitle.startReplaceGroup(-766231135);
                    boolean invalidateMaybeDontChange2 = $this$SectionTitle.changed(contentBuilder);
                    Object it3 = $this$SectionTitle.rememberedValue();
                    if (invalidateMaybeDontChange2 || it3 == emptyMarker) {
                        // Variant 1 opens the creation-features page; each remembered callback
                        // keeps the variant it was created with until the handler changes.
                        LinkAction linkActionCallback2 = new LinkAction(1, contentBuilder);
                        $this$SectionTitle.updateRememberedValue(linkActionCallback2);
                        it3 = linkActionCallback2;
                    }
                    functions.Callback openUrl2 = (functions.Callback) it3;
                    $this$SectionTitle.end(false);
                    AboutScreenKt.ExternalLinkRow(432, "创作说明", "诗词卡片、朗读与视频生成能力", openUrl2, autoAwesomeIcon, $this$SectionTitle);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle);
                    FormState iconUpdate = icons.IconCache.getChangelogIcon();
                    $this$SectionTitle.startReplaceGroup(-766220679);
                    boolean invalidateMaybeDontChange3 = $this$SectionTitle.changed(contentBuilder);
                    Object it4 = $this$SectionTitle.rememberedValue();
                    if (invalidateMaybeDontChange3 || it4 == emptyMarker) {
                        // Variant 2 opens the changelog.
                        LinkAction linkActionCallback3 = new LinkAction(2, contentBuilder);
                        $this$SectionTitle.updateRememberedValue(linkActionCallback3);
                        it4 = linkActionCallback3;
                    }
                    functions.Callback openUrl3 = (functions.Callback) it4;
                    $this$SectionTitle.end(false);
                    AboutScreenKt.ExternalLinkRow(432, "更新日志", "查看最近功能更新", openUrl3, iconUpdate, $this$SectionTitle);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle);
                    FormState iconStar = ComposeUiHelpers.starIcon;
                    if (iconStar == null) {
                        VectorBuilder builder3 = new VectorBuilder("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType3 = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid$default3 = new SolidBrush(Colors.black);
                        // Unlike the other icons, this path begins with an explicit moveTo instead
                        // of a start-point helper, so its first point is set right here.
                        PathBuilder path3 = new PathBuilder(2);
                        path3.moveTo(12.0f, 17.27f);
                        path3.lineTo(18.18f, 21.0f);
                        path3.lineToRelative(-1.64f, -7.03f);
                        path3.lineTo(22.0f, 9.24f);
                        path3.lineToRelative(-7.19f, -0.61f);
                        path3.lineTo(12.0f, 2.0f);
                        path3.lineTo(9.19f, 8.63f);
                        path3.lineTo(2.0f, 9.24f);
                        path3.lineToRelative(5.46f, 4.73f);
                        path3.lineTo(5.82f, 21.0f);
                        path3.close();
                        VectorBuilder.addPath(builder3, path3.nodes, brushSolid$default3);
                        iconStar = builder3.build();
                        ComposeUiHelpers.starIcon = iconStar;
                    }
                    // The rating row reuses variant 3, which opens the same address as the first
                    // link row.
                    $this$SectionTitle.startReplaceGroup(-766210900);
                    boolean invalidateMaybeDontChange4 = $this$SectionTitle.changed(contentBuilder);
                    Object it5 = $this$SectionTitle.rememberedValue();
                    if (invalidateMaybeDontChange4 || it5 == emptyMarker) {
                        LinkAction linkActionCallback4 = new LinkAction(3, contentBuilder);
                        $this$SectionTitle.updateRememberedValue(linkActionCallback4);
                        it5 = linkActionCallback4;
                    }
                    functions.Callback openUrl4 = (functions.Callback) it5;
                    $this$SectionTitle.end(false);
                    AboutScreenKt.ExternalLinkRow(432, "应用评分", "喜欢的话给我们一个评价", openUrl4, iconStar, $this$SectionTitle);
                } else {
                    $this$SectionTitle.skipToGroupEnd();
                }
                return unit;
            default:
                Composer $this$SectionTitle2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$this$SectionTitle2.getSkipping()) {
                    AboutScreenKt.HelpSection(0, $this$SectionTitle2);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle2);
                    // This mail icon is cached in a field of a class named b_2, whose contents are
                    // not covered here; only null versus set is checked.
                    FormState iconMail = android.support.v4.media.session.b_2.d;
                    if (iconMail == null) {
                        VectorBuilder builder4 = new VectorBuilder("Filled.MailOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType4 = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid$default4 = new SolidBrush(Colors.black);
                        PathBuilder path4 = new PathBuilder(2);
                        path4.moveTo(20.0f, 4.0f);
                        path4.lineTo(4.0f, 4.0f);
                        path4.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path4.lineTo(2.0f, 18.0f);
                        path4.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path4.horizontalLineToRelative(16.0f);
                        path4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path4.lineTo(22.0f, 6.0f);
                        path4.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path4.close();
                        path4.moveTo(20.0f, 18.0f);
                        path4.lineTo(4.0f, 18.0f);
                        path4.lineTo(4.0f, 8.0f);
                        path4.lineToRelative(8.0f, 5.0f);
                        path4.lineToRelative(8.0f, -5.0f);
                        path4.verticalLineToRelative(10.0f);
                        path4.close();
                        path4.moveTo(12.0f, 11.0f);
                        path4.lineTo(4.0f, 6.0f);
                        path4.horizontalLineToRelative(16.0f);
                        path4.lineToRelative(-8.0f, 5.0f);
                        path4.close();
                        VectorBuilder.addPath(builder4, path4.nodes, brushSolid$default4);
                        iconMail = builder4.build();
                        android.support.v4.media.session.b_2.d = iconMail;
                    }
                    $this$SectionTitle2.startReplaceGroup(-766197101);
                    boolean invalidateMaybeDontChange5 = $this$SectionTitle2.changed(contentBuilder);
                    Object it6 = $this$SectionTitle2.rememberedValue();
                    if (invalidateMaybeDontChange5 || it6 == emptyMarker) {
                        // Variant 4 sends a mailto address with a prefilled, already encoded
                        // subject.
                        LinkAction linkActionCallback5 = new LinkAction(4, contentBuilder);
                        $this$SectionTitle2.updateRememberedValue(linkActionCallback5);
                        it6 = linkActionCallback5;
                    }
                    functions.Callback openUrl5 = (functions.Callback) it6;
                    $this$SectionTitle2.end(false);
                    AboutScreenKt.ExternalLinkRow(432, "意见反馈", "告诉我们你遇到的问题或建议", openUrl5, iconMail, $this$SectionTitle2);
                    AboutScreenKt.InsetDivider(0, $this$SectionTitle2);
                    FormState iconPersonRemove = icons.IconCache.personRemoveIcon;
                    if (iconPersonRemove == null) {
                        VectorBuilder builder5 = new VectorBuilder("Filled.PersonRemove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType5 = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid$default5 = new SolidBrush(Colors.black);
                        PathBuilder path5 = PathHelpers.startAt(14.0f, 8.0f);
                        path5.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        path5.reflectiveCurveTo(6.0f, 5.79f, 6.0f, 8.0f);
                        path5.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        path5.reflectiveCurveTo(14.0f, 10.21f, 14.0f, 8.0f);
                        path5.close();
                        // The minus bar is drawn as a closed rectangle from x 17 to 23 and y 10 to
                        // 12, reaching one unit past the 24 viewport edge at 23, which is within
                        // bounds.
                        path5.moveTo(17.0f, 10.0f);
                        path5.verticalLineToRelative(2.0f);
                        path5.horizontalLineToRelative(6.0f);
                        path5.verticalLineToRelative(-2.0f);
                        path5.horizontalLineTo(17.0f);
                        path5.close();
                        path5.moveTo(2.0f, 18.0f);
                        path5.verticalLineToRelative(2.0f);
                        path5.horizontalLineToRelative(16.0f);
                        path5.verticalLineToRelative(-2.0f);
                        path5.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path5.reflectiveCurveTo(2.0f, 15.34f, 2.0f, 18.0f);
                        path5.close();
                        VectorBuilder.addPath(builder5, path5.nodes, brushSolid$default5);
                        iconPersonRemove = builder5.build();
                        icons.IconCache.personRemoveIcon = iconPersonRemove;
                    }
                    // A non-zero color is passed only here, so this row alone is tinted
                    // differently from the other action rows.
                    long color = app.ui.theme.ColorTokens.colorI;
                    // The 25008 flags differ from the 432 used elsewhere because this call passes
                    // a color and a mask of 0, where the intro row passes 0L and 16.
                    AboutScreenKt.ActionRow(iconPersonRemove, "注销账号", "永久删除账号与全部数据", this.onAction, color, $this$SectionTitle2, 25008, 0);
                } else {
                    $this$SectionTitle2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Selects variant 1; onAction is bound to account deletion, so passing the intro callback here
     * would hand it the delete row.
     */
    public AboutSection(functions.ContentBuilder contentBuilder, functions.Callback callback) {
        this.variant = 1;
        this.openLink = contentBuilder;
        this.onAction = callback;
    }
}
