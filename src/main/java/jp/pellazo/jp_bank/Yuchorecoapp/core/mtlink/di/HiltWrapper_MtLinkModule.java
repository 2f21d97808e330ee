/*
 * Dagger module with no bindings of its own that includes MtLinkModule.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di;

@dagger.Module(
    includes = MtLinkModule.class
)
public final class HiltWrapper_MtLinkModule {
}
