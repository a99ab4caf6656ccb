/*
 * Carries the single "faqId" string argument for the FAQ answer screen, converting it between a
 * Bundle and a typed object and keeping it in a raw map keyed by the argument name. fromBundle
 * reads a bundle into a new instance and toBundle writes it back. Builder copies or sets the map,
 * and build hands it to the private constructor. equals checks both whether the key is present and
 * its value, while hashCode uses only the value, so a stored null and an absent key hash alike but
 * are not equal.
 */
package com.bellavex.customer.ui.settings.faqs.answer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FAQsAnswerFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private FAQsAnswerFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private FAQsAnswerFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later setFaqId calls on the
    // builder do not change an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FAQsAnswerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FAQsAnswerFragmentArgs __result = new FAQsAnswerFragmentArgs();
    // Sets the class loader before any read so the bundle can unmarshal its contents with this
    // app's classes.
    bundle.setClassLoader(FAQsAnswerFragmentArgs.class.getClassLoader());
    // A missing key throws, but a key present with a null value passes and is stored as null.
    if (bundle.containsKey("faqId")) {
      String faqId;
      faqId = bundle.getString("faqId");
      __result.arguments.put("faqId", faqId);
    } else {
      throw new IllegalArgumentException("Required argument \"faqId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public String getFaqId() {
    return (String) arguments.get("faqId");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present in the map, so toBundle on a fromBundle result
    // carries faqId back under the same name.
    if (arguments.containsKey("faqId")) {
      String faqId = (String) arguments.get("faqId");
      __result.putString("faqId", faqId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FAQsAnswerFragmentArgs that = (FAQsAnswerFragmentArgs) object;
    if (arguments.containsKey("faqId") != that.arguments.containsKey("faqId")) {
      return false;
    }
    if (getFaqId() != null ? !getFaqId().equals(that.getFaqId()) : that.getFaqId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with faqId null the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getFaqId() != null ? getFaqId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FAQsAnswerFragmentArgs{"
        + "faqId=" + getFaqId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FAQsAnswerFragmentArgs original) {
      // Copies the original's entries, so setFaqId on this builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String faqId) {
      this.arguments.put("faqId", faqId);
    }

    @NonNull
    public FAQsAnswerFragmentArgs build() {
      FAQsAnswerFragmentArgs result = new FAQsAnswerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFaqId(String faqId) {
      this.arguments.put("faqId", faqId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getFaqId() {
      return (String) arguments.get("faqId");
    }
  }
}
