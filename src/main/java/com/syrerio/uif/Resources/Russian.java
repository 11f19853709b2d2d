/*
 * Resource bundle that maps each of the 33 Russian Cyrillic letters, in capital and small forms,
 * to a Latin spelling, with one key per letter and a static table behind getContents.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The Latin transliteration of the Russian alphabet, one character per key.
 */
public class Russian extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * A value can be longer than its key: Щ gives Shch, so transliterated text can grow. Ъ maps to
    * an empty string and drops out, and Ь becomes an apostrophe. Й and Ы both give Y, so the
    * mapping can't be reversed. Capitals give capitalised spellings, e.g. Ж gives Zh and not ZH.
    */
   static final Object[][] contents = {
      { "А", "A" }, { "Б", "B" }, { "В", "V" }, { "Г", "G" }, { "Д", "D" }, { "Е", "E" },
      { "Ё", "Yo" }, { "Ж", "Zh" }, { "З", "Z" }, { "И", "I" }, { "Й", "Y" }, { "К", "K" },
      { "Л", "L" }, { "М", "M" }, { "Н", "N" }, { "О", "O" }, { "П", "P" }, { "Р", "R" },
      { "С", "S" }, { "Т", "T" }, { "У", "U" }, { "Ф", "F" }, { "Х", "Kh" }, { "Ц", "Ts" },
      { "Ч", "Ch" }, { "Ш", "Sh" }, { "Щ", "Shch" }, { "Ъ", "" }, { "Ы", "Y" }, { "Ь", "'" },
      { "Э", "E" }, { "Ю", "Yu" }, { "Я", "Ya" }, { "а", "a" }, { "б", "b" }, { "в", "v" },
      { "г", "g" }, { "д", "d" }, { "е", "e" }, { "ё", "yo" }, { "ж", "zh" }, { "з", "z" },
      { "и", "i" }, { "й", "y" }, { "к", "k" }, { "л", "l" }, { "м", "m" }, { "н", "n" },
      { "о", "o" }, { "п", "p" }, { "р", "r" }, { "с", "s" }, { "т", "t" }, { "у", "u" },
      { "ф", "f" }, { "х", "kh" }, { "ц", "ts" }, { "ч", "ch" }, { "ш", "sh" }, { "щ", "shch" },
      { "ъ", "" }, { "ы", "y" }, { "ь", "'" }, { "э", "e" }, { "ю", "yu" }, { "я", "ya" },
   };
}
