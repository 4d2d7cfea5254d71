/*
 * Models the JSON object that carries thirteen named static page entries, each a string. Gson
 * reads each one from its hyphenated key through the SerializedName annotations. Once parsing is
 * done, invalidate replaces every missing entry with an empty string, so the getters can be read
 * without null checks. After that, only a setter called with null can bring a null back.
 * operateData adds nothing to the base class behaviour.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class StaticHtmls extends BaseLogProtocol {

  /**
   * The annotation text is the JSON key Gson reads, so "contact-us" fills contact_us. The Java
   * field can be renamed freely, but editing the quoted key stops the value from being parsed.
   */
  @SerializedName("contact-us") private String contact_us;
  @SerializedName("attention-us") private String attention_us;
  /**
   * This field has no annotation, so its JSON key is the field name itself. Renaming this field
   * therefore changes which key is read.
   */
  private String disclaimer;
  @SerializedName("privacy-agreement") private String privacy_agreement;
  @SerializedName("user-agreement") private String user_agreement;
  @SerializedName("earnings-instruction") private String earnings_instruction;
  @SerializedName("withdraw-deposit") private String withdraw_deposit;
  @SerializedName("copyright-declar") private String copyright_declar;
  @SerializedName("about-us") private String about_us;
  @SerializedName("paike-map") private String paike_map;
  @SerializedName("how-become-paike") private String how_become_paike;
  @SerializedName("paike-rank-exp") private String paike_rank_exp;
  @SerializedName("shooters-agreement") private String shooters_agreement;



  /**
   * The super call runs first, then the fields are checked one by one. TextUtils.isEmpty is true
   * for both null and "", so in practice only null values change; an empty string is written back
   * as empty. If a field is added here without a matching check, it can still be null after this
   * call.
   */
  @Override public void invalidate() {
    super.invalidate();
    if (TextUtils.isEmpty(contact_us)) {
      contact_us = "";
    }
    if (TextUtils.isEmpty(attention_us)) {
      attention_us = "";
    }
    if (TextUtils.isEmpty(disclaimer)) {
      disclaimer = "";
    }
    if (TextUtils.isEmpty(privacy_agreement)) {
      privacy_agreement = "";
    }
    if (TextUtils.isEmpty(user_agreement)) {
      user_agreement = "";
    }
    if (TextUtils.isEmpty(earnings_instruction)) {
      earnings_instruction = "";
    }
    if (TextUtils.isEmpty(withdraw_deposit)) {
      withdraw_deposit = "";
    }
    if (TextUtils.isEmpty(copyright_declar)) {
      copyright_declar = "";
    }
    if (TextUtils.isEmpty(about_us)) {
      about_us = "";
    }
    if (TextUtils.isEmpty(paike_map)) {
      paike_map = "";
    }
    if (TextUtils.isEmpty(how_become_paike)) {
      how_become_paike = "";
    }
    if (TextUtils.isEmpty(paike_rank_exp)) {
      paike_rank_exp = "";
    }
    if (TextUtils.isEmpty(shooters_agreement)) {
      shooters_agreement = "";
    }

  }

  /**
   * Only delegates to the base class; none of the fields here need any post-processing.
   */
  @Override public void operateData() {
    super.operateData();
  }

  /**
   * Returns null until invalidate has run if the JSON had no "contact-us" key; afterwards it
   * returns at least "". The other getters in this class follow the same rule.
   */
  public String getContact_us() {
    return contact_us;
  }

  /**
   * Stores the value exactly as given, null included. Setters skip the normalisation in
   * invalidate, so the same holds for every setter below.
   */
  public void setContact_us(String contact_us) {
    this.contact_us = contact_us;
  }

  public String getAttention_us() {
    return attention_us;
  }

  public void setAttention_us(String attention_us) {
    this.attention_us = attention_us;
  }

  public String getDisclaimer() {
    return disclaimer;
  }

  public void setDisclaimer(String disclaimer) {
    this.disclaimer = disclaimer;
  }

  public String getPrivacy_agreement() {
    return privacy_agreement;
  }

  public void setPrivacy_agreement(String privacy_agreement) {
    this.privacy_agreement = privacy_agreement;
  }

  public String getUser_agreement() {
    return user_agreement;
  }

  public void setUser_agreement(String user_agreement) {
    this.user_agreement = user_agreement;
  }

  public String getEarnings_instruction() {
    return earnings_instruction;
  }

  public void setEarnings_instruction(String earnings_instruction) {
    this.earnings_instruction = earnings_instruction;
  }

  public String getWithdraw_deposit() {
    return withdraw_deposit;
  }

  public void setWithdraw_deposit(String withdraw_deposit) {
    this.withdraw_deposit = withdraw_deposit;
  }



  public String getCopyright_declar() {
    return copyright_declar;
  }

  public void setCopyright_declar(String copyright_declar) {
    this.copyright_declar = copyright_declar;
  }

  public String getAbout_us() {
    return about_us;
  }

  public void setAbout_us(String about_us) {
    this.about_us = about_us;
  }

  public String getPaike_map() {
    return paike_map;
  }

  public void setPaike_map(String paike_map) {
    this.paike_map = paike_map;
  }

  public String getHow_become_paike() {
    return how_become_paike;
  }

  public void setHow_become_paike(String how_become_paike) {
    this.how_become_paike = how_become_paike;
  }

  public String getPaike_rank_exp() {
    return paike_rank_exp;
  }

  public void setPaike_rank_exp(String paike_rank_exp) {
    this.paike_rank_exp = paike_rank_exp;
  }

  public String getShooters_agreement() {
    return shooters_agreement;
  }

  /**
   * A null passed here after invalidate stays null, because nothing re-runs the empty-string
   * defaulting.
   */
  public void setShooters_agreement(String shooters_agreement) {
    this.shooters_agreement = shooters_agreement;
  }

}
