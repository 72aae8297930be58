package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

/**
 * Holds a single value whose type depends on the kind it was created with.
 */
public final class ValueHolder implements Sink {

  /**
   * Spells out a number given as decimal digits in Arabic words.
   */
  public static String numberToWords(String numberToSpell) {
    // Non-digit input throws NumberFormatException; a negative number skips the loop and yields an
    // empty string.
    if ((new BigInteger(numberToSpell)).equals(BigInteger.ZERO)) {
      return "صفر";
    }
    String ret = "";

    BigDecimal bdNumberToSpell = new BigDecimal(new BigInteger(numberToSpell));
    // splits number in blocks of 3 digits, first block units, second block thousands, third
    // millions, etc.
    StringBuilder result = new StringBuilder();
    // Each pass takes the lowest three digits and inserts its words at the front, so the highest
    // block ends up first. blocks indexes the scale word lists: 0 units, 1 thousands, 2 millions.
    for (short blocks = 0; bdNumberToSpell.compareTo(BigDecimal.ONE) >= 0; ++blocks) {
      BigDecimal bdBlock = bdNumberToSpell.remainder(new BigDecimal("1000"));
      // divide is exact, so later passes keep the lower digits as a fraction: 1234 gives block
      // 234, then 1.234 gives block 1 once intValue drops the fraction.
      bdNumberToSpell = bdNumberToSpell.divide(new BigDecimal("1000"));
      int remainingBlocks = bdNumberToSpell.setScale(0, RoundingMode.FLOOR).intValue();
      int block = bdBlock.intValue();
      // fills 'ret' with the units or tens description
      int tens = block % 100, hundreds = block / 100;
      ret = "";
      if (hundreds > 0) {
        // An exact 200 in a block above the units uses its own word.
        ret = (tens == 0) && (hundreds == 2) && (blocks != 0) ?
            (String) ArabicWords.twoHundredWords.get(0) // use the word to describe 200
            :
            (String) ArabicWords.hundredWords.get(hundreds); // use the unit description
      }
      if (tens > 0) {
        if (tens < 20) {
          // less than 20 => ret=ret+specific unit description
          if ((tens == 2) && (hundreds == 0) && (blocks > 0)) {
            // A block of exactly 2 above the units becomes the dual scale word alone, as in 2000.
            ret = (String) ArabicWords.dualScaleWords.get(blocks);
          } else {
            if (!ret.isEmpty()) {
              ret = ret.concat(" و ");
            }
            // A block of 1 above the units is spoken as the scale word alone, as in 1000.
            if ((tens == 1) && (blocks > 0)) {
              ret = StringHelpers.newBuilder(ret).append((String) ArabicWords.scaleWords.get(blocks)).toString();
            } else if (((tens == 1) || (tens == 2)) && ((blocks == 0) || (blocks == -1))
                && (hundreds == 0) && (remainingBlocks == 0)) {
              ret = StringHelpers.newBuilderPair(ret, "").toString();
            } else {
              ret = StringHelpers.newBuilder(ret).append((String) ArabicWords.unitWords.get(tens)).toString();
            }
          }
        } else {
          // over 19 => ret=ret+(units<>0 ? specific unit description)+specific tens description
          int units = tens % 10;
          int tensIndex = tens / 10 - 2;
          if (units > 0) {
            if (!ret.isEmpty()) {
              ret = ret.concat(" و");
            }
            ret = StringHelpers.newBuilder(ret).append((String) ArabicWords.unitWords.get(units)).toString();
          }
          if (!ret.isEmpty()) {
            ret = ret.concat(" و");
          }
          ret = StringHelpers.newBuilder(ret).append((String) ArabicWords.tensWords.get(tensIndex)).toString();
        }
      }

      if (!ret.isEmpty()) {
        if (blocks > 0) {
          if (result.length() > 0) {
            result.insert(0, "و ");
          }
          // Blocks equal to 2 or leaving 1 after division by 100 already carry the scale word in
          // ret; 3 to 10 take the plural form, others the joined form when lower blocks gave
          // words. The int block is tested, since bdBlock still carries the lower digits.
          if ((block != 2)
              && (block % 100 != 1)) {
            result.insert(0,
                (block >= 3) && (block <= 10) ?
                    (String) ArabicWords.pluralScaleWords.get(blocks) + " " :
                    result.length() > 0
                        ? (String) ArabicWords.joinedScaleWords.get(blocks) + " "
                        : (String) ArabicWords.scaleWords.get(blocks) + " ");
          }
        }
        result.insert(0, ret.concat(" "));
      }
    }
    ret = result.length() > 0 ? result.toString() : "";

    // Every block ends with a space, which trim removes.
    return ret.trim();

  }

  /** The kind of Holder this is. */
  public final int kind;
  /** The held value; typing depends on the kind. */
  public Object value;

  /**
   * Any kind not listed gets an ArrayDeque, and kind 7 leaves value null. Later methods cast
   * value, so calling one that does not fit the kind throws ClassCastException.
   */
  public ValueHolder(final int ordinal) {
    kind = ordinal;
    switch (ordinal) {
      case 3: {
        // an asynchronous handler on the main looper
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // Handler.createAsync exists from API 28; earlier releases reach the hidden three-argument
        // constructor by reflection, whose boolean asks for asynchronous messages.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = Handler.createAsync(mainLooper);
        } else {
          try {
            handler = Handler.class
                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                .newInstance(mainLooper, null, Boolean.TRUE);
          } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Without access to that constructor, a plain synchronous handler on the main looper
            // is used.
            handler = new Handler(mainLooper);
          } catch (InvocationTargetException e) {
            // Rethrows what the constructor itself threw, wrapping checked exceptions in a
            // RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
              throw (Error) cause;
            }
            throw new RuntimeException(cause);
          }
        }
        value = handler;
        break;
      }
      case 4:
        value = new ArabicWords();
        break;
      case 10:{
        value = new ArrayList<>();
        break;
      }
      case 7:
        break;
      case 9:
        value = new AtomicLong();
        break;

      case 12:
        value = new PatternCache(100);
        break;

      default:
        value = new ArrayDeque<>();
    }
  }

  /**
   * Constructs a new instance of this class with the given initial customValue.
   */
  public ValueHolder(final Object customValue, int kind) {
    this.kind = kind;
    value = customValue;
  }

  /**
   * String.valueOf turns a null entry into the string "null".
   */
  public final void append(final Object entry) {
    ((ArrayList) value).add(String.valueOf(entry));
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 10:
        return ((ArrayList) value).toString();
      default:
        return super.toString();
    }
  }

  /** Matches an input against the regex defined in the rule. */
  public final boolean matchesPattern(CharSequence input, Rule rule) {
    final String regex = rule.matchesTypePattern;
    // An empty regex returns false before the cache is consulted.
    if (regex.length() == 0) {
      return false;
    }
    Matcher matcher = ((PatternCache) value).getPattern(regex).matcher(input);
    // matches needs the whole input to fit, so the result equals matches alone.
    return matcher.lookingAt() && matcher.matches();
  }

  /** Cancels the running animation and, if the view is hidden, shows it and starts the show animation. */
  public final void reveal() {
    // No kind in the int constructor builds a Reveal; value must come from the other constructor.
    Reveal reveal = ((Reveal) value);
    reveal.hideAnimation.cancel();
    final View animationRoot = reveal.view;
    if (animationRoot.getVisibility() == View.INVISIBLE) {
      animationRoot.setVisibility(View.VISIBLE);
      reveal.prepare();
      reveal.showAnimation.start();
    }
  }

  @Override
  public final void increment() {
    ((AtomicLong) value).getAndAdd(1L);
  }

  /** Adds an entry of the form key=value to the held list. */
  public final void appendKeyValue(Object entry, String key) {
    ((ArrayList) value).add(key + "=" + entry);
  }
}
