/*
 * Builds the navigation action from the FAQ question screen to the answer screen, carrying one
 * "faqId" string. The static factory creates the action with the id already set, and setFaqId can
 * replace it. Navigation reads getActionId to pick the action and getArguments to get the Bundle.
 * That Bundle stores the value under the same "faqId" key that FAQsAnswerFragmentArgs.fromBundle
 * requires. equals and hashCode take the action id into account as well as the argument.
 */
package com.bellavex.customer.ui.settings.faqs.question;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

import java.util.HashMap;

public class FAQsQuestionFragmentDirections {
  /**
   * Not instantiable; the static factory method is the entry point.
   */
  private FAQsQuestionFragmentDirections() {
  }

  @NonNull
  public static ActionFAQsQuestionFragmentToFAQsAnswerFragment actionFAQsQuestionFragmentToFAQsAnswerFragment(
      String faqId) {
    return new ActionFAQsQuestionFragmentToFAQsAnswerFragment(faqId);
  }

  public static class ActionFAQsQuestionFragmentToFAQsAnswerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The only constructor puts the key, so the map always holds "faqId" and getArguments always
     * writes it, possibly as null.
     */
    private ActionFAQsQuestionFragmentToFAQsAnswerFragment(String faqId) {
      this.arguments.put("faqId", faqId);
    }

    @NonNull
    public ActionFAQsQuestionFragmentToFAQsAnswerFragment setFaqId(String faqId) {
      this.arguments.put("faqId", faqId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("faqId")) {
        String faqId = (String) arguments.get("faqId");
        __result.putString("faqId", faqId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id from R shared by every instance of this class.
      return R.id.action_FAQsQuestionFragment_to_FAQsAnswerFragment;
    }

    @SuppressWarnings("unchecked")
    public String getFaqId() {
      return (String) arguments.get("faqId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFAQsQuestionFragmentToFAQsAnswerFragment that = (ActionFAQsQuestionFragmentToFAQsAnswerFragment) object;
      // Both maps always contain the key, so this check never fails for two objects of this class.
      if (arguments.containsKey("faqId") != that.arguments.containsKey("faqId")) {
        return false;
      }
      if (getFaqId() != null ? !getFaqId().equals(that.getFaqId()) : that.getFaqId() != null) {
        return false;
      }
      // The id is constant per class, so after the class check this comparison cannot reject an
      // object.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFaqId() != null ? getFaqId().hashCode() : 0);
      // Example: with faqId null the first step gives 31, then this gives 31 * 31 + action id,
      // that is 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFAQsQuestionFragmentToFAQsAnswerFragment(actionId=" + getActionId() + "){"
          + "faqId=" + getFaqId()
          + "}";
    }
  }
}
