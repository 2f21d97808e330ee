/*
 * Validates an incoming magic-link URI and, if it passes, reopens it unchanged in a custom tab.
 * The checks run in order: host, then state, then the configs parameter. The state parameter must
 * match the nonce stored in TokenStorage, and configs must mention sdk_platform and sdk_version.
 * Any failure reports an INVALID_DEEP_LINK_URL error through InternalHandler and ends the flow.
 * completeAction branches on the last saga recorded in TokenStorage. The Vault saga queues a token
 * action and then OpenVaultAction. Other sagas queue the token action and, when no redirect URI is
 * configured, exchange a code from the callback URI directly.
 */
package com.gallerio.internal

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.gallerio.LinkError
import com.gallerio.MoneytreeLinkException.Companion.toException

private const val TAG = "ConsumeMagicLinkAction"

internal class ConsumeMagicLinkAction(
  val magicLinkUri: Uri,
  val clientId: String,
  val sdkClientId: String,
  val customSchemeUriPrefix: String,
) : LinkSagaAction() {
  override fun execute(activity: Activity, sagaContext: LinkSagaContext) {
    // Nonce saved earlier in TokenStorage; the link's state parameter is compared to it with plain
    // equality.
    val originalState = TokenStorage.shared.stateNonce

    // A link without a host is not rejected here; only a foreign host is.
    if (magicLinkUri.host?.contains("myaccount") == false) {
      val exception = LinkError.INVALID_DEEP_LINK_URL.toException(
        IllegalArgumentException(
          buildErrorMessage(
            magicLinkUri,
            "The intent data URL must come from Moneytree.",
          ),
        ),
      )
      InternalHandler.actionHandler.onError(exception)
      LinkSagaContext.finishFlow(activity)
      return
    } else if (magicLinkUri.getQueryParameter("state") != originalState) {
      val exception = LinkError.INVALID_DEEP_LINK_URL.toException(
        IllegalArgumentException(
          """
          |The data URL state does not match the state used to generate the magic link.
          |Magic link only works when using the App that original requested the magic link.
          """.trim().trimMargin(),
        ),
      )
      InternalHandler.actionHandler.onError(exception)
      LinkSagaContext.finishFlow(activity)
      return
    }

    // A missing configs parameter becomes empty, so it fails the check below instead of throwing.
    val configs = magicLinkUri.getQueryParameter("configs") ?: ""
    // A plain substring test: a configs value containing both words, in any order or with other
    // text around them, passes.
    if (configs.contains("sdk_platform") && configs.contains("sdk_version")) {
      openCustomTab(activity, magicLinkUri)
    } else {
      val exception = LinkError.INVALID_DEEP_LINK_URL.toException(
        IllegalArgumentException(
          buildErrorMessage(
            magicLinkUri,
            """
            |The data URL was missing at least one of following parameters,
            |* sdk_platform
            |* sdk_version
            |
            |The Magic link only works on the App that original requested the link. When opening
            |from a different device or app. If this still happens on the same device/app please
            |contact Moneytree support.
            """.trim().trimMargin(),
          ),
        ),
      )
      InternalHandler.actionHandler.onError(exception)
      LinkSagaContext.finishFlow(activity)
    }
  }

  override fun completeAction(activity: Activity, sagaContext: LinkSagaContext) {
    if (TokenStorage.shared.sagaMetaData.lastSaga == LinkSaga.Vault) {
      val pkce = PKCEConfig(
        clientId = sdkClientId,
        redirectUri = customSchemeUriPrefix + "mt/oauth",
      )
      // Appended in order, with the token action first and OpenVaultAction after it.
      sagaContext.actions.addAll(
        listOf(
          ObtainMoneytreeTokenAction.create(pkce),
          OpenVaultAction(),
        ),
      )
    } else {
      sagaContext.actions.add(
        ObtainMoneytreeTokenAction.create(
          PKCEConfig(
            clientId = sdkClientId,
            redirectUri = customSchemeUriPrefix + "mt/oauth",
          ),
        ),
      )
      // With no configured redirect URI, the callback URI is parsed here and any code in it is
      // exchanged directly; the token action queued above stays in the list.
      if (sagaContext.configuration.redirectUri == null) {
        val (uri, params) = parseCallback(sagaContext.callbackUri)
        if (params.hasParameter("code")) {
          // Needs a PKCE value already stored in TokenStorage, or the assertion throws. On success
          // the credential is stored as a guest token and the action finishes. On failure the
          // tokens are cleared, UNAUTHORIZED is reported and the flow ends.
          PKCEClient(pkce = TokenStorage.shared.pkce!!).launch(
            uri.toString(),
            { credential ->
              TokenStorage.shared.setGuestToken(credential)
              sagaContext.finishAction(activity)
            },
            { lastException ->
              val exception = LinkError.UNAUTHORIZED.toException()
              InternalHandler.actionHandler.onError(exception)
              TokenStorage.shared.clearTokens()
              Log.e(TAG, "Please report to us.", lastException)
              LinkSagaContext.finishFlow(activity)
            },
          )
          // Returns so that finishAction runs only from the success callback, never a second time
          // below.
          return
        } else {
          // A callback URI without a code parameter is reported as a server error and ends the
          // flow.
          val exception = LinkError.SERVER_ERROR.toException()
          InternalHandler.actionHandler.onError(exception)
          Log.e(TAG, "Please report to us.", IllegalStateException("redirect_uri should not set properly."))
          LinkSagaContext.finishFlow(activity)
          return
        }
      }
    }
    // Reached by the Vault branch, and by other sagas when a redirect URI is configured.
    sagaContext.finishAction(activity)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The field order here must match the reads in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(magicLinkUri, flags)
    parcel.writeString(clientId)
    parcel.writeString(sdkClientId)
    parcel.writeString(customSchemeUriPrefix)
  }

  @Suppress("UNUSED")
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConsumeMagicLinkAction> = object :
      Parcelable.Creator<ConsumeMagicLinkAction> {
      // Reads fields in write order; each is non-null asserted, so a parcel written any other way
      // throws.
      override fun createFromParcel(parcel: Parcel) = ConsumeMagicLinkAction(
        parcel.readParcelable(ConsumeMagicLinkAction::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
      )

      override fun newArray(size: Int) = arrayOfNulls<ConsumeMagicLinkAction>(size)
    }

    fun buildErrorMessage(uriAsIs: Uri, message: String): String {
      return "$message\n\nData given was $uriAsIs"
    }
  }
}
