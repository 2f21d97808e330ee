package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f060022;

    public static final int gray=0x7f06006e;

    public static final int lightGray=0x7f060073;

    public static final int white=0x7f06028d;
  }

  public static final class style {
    private style() {}

    public static final int Theme_YuchoApp=0x7f12024b;

    public static final int Theme_YuchoApp_AppBarOverlay=0x7f12024c;

    public static final int Theme_YuchoApp_NoActionBar=0x7f12024d;

    public static final int Theme_YuchoApp_PopupOverlay=0x7f12024e;
  }
}
