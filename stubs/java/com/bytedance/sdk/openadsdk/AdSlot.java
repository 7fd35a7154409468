// Stand-in for the Pangle ad SDK (ad service, not to be had here): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

/** Only the code id and the ad count shape the stand-in's answer; the other settings are taken and unused. */
public final class AdSlot {
  private final String codeId;
  private final int adCount;

  private AdSlot(Builder builder) {
    codeId = builder.codeId;
    adCount = builder.adCount;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getAdCount() {
    return adCount;
  }

  public static final class Builder {
    private String codeId = "";
    private int adCount = 1;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setAdCount(int adCount) {
      this.adCount = adCount;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
