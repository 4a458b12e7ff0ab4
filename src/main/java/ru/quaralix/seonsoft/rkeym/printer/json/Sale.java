/*
 * Turns a stored sale document into a receipt payload, then reads and writes that payload with
 * kotlinx.serialization. The Sale constructor formats the total as the cash string and fills one
 * Item per body line with a name, a three-decimal quantity, a unit and a formatted price. Each
 * class pairs a Companion with a $serializer singleton whose descriptor fixes the element order.
 * deserialize gathers fields into a seen bitmask and passes it to a constructor that checks
 * required fields or supplies defaults. Sale's single receipt is required but nullable, every
 * Receipt field is optional with empty defaults, and all six Item fields are required.
 */
package ru.quaralix.seonsoft.rkeym.printer.json;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

import app.ui.FormatUtils;

@Serializable
public final class Sale
{
   /**
    * Companion.serializer() hands out the shared $serializer instance, the entry point for
    * encoding or decoding a Sale.
    */
   public static final Companion Companion = new Companion();
   /**
    * Can be null after decoding, since the receipt element accepts an explicit null.
    */
   public Receipt receipt;


   /**
    * The receipt is built before the item loop, so an early return still leaves a Sale with a
    * receipt and its default fields.
    */
   public Sale(DocumentWithBody sale, float summa)
   {
      String cashSumma = FormatUtils.formatDecimal(summa);
      // Mask 6 is binary 110. Bit 1 is clear, so cashSumma is kept as cash; bit 2 sets cashfree to
      // ""; bit 4 sets items to the empty list, which stays if the loop returns early.
      receipt = new Receipt(cashSumma, 6);

      // getItems() must not return null, because the presize and the loop both use it directly.
      List<DocumentBodyItem> items = sale.getItems();
      // The presize is the size of items, since a List is a Collection; the 10 applies only to
      // iterables that are not collections.
      List<Receipt.Item> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

      // The quantity check also catches zero, negative and NaN values. Returning drops lines
      // already added to list as well, because receipt.items is assigned only after the loop.
      for(DocumentBodyItem item : items)
      {
         // an item without a positive quantity leaves the receipt without items
         if(!(item.getQuant() > 0F))
            return;

         String itemName = item.getName();
         // A null name or unit stops construction with an exception instead of producing an Item.
         Intrinsics.checkNotNull(itemName);

         Object[] quant = new Object[] {item.getQuant()};
         // Formats with the default locale, so a quantity of 2.5 becomes "2.500", or "2,500" where
         // the locale uses a decimal comma.
         String itemQuantity = String.format("%.3f", quant);

         String itemUnit = item.getUnit();
         Intrinsics.checkNotNull(itemUnit);
         String itemUnitPrice = FormatUtils.formatDecimal(item.getPrice());

         // Quantity and price go in as formatted strings, so receipt lines carry no float values.
         Receipt.Item invoice = new Receipt.Item(itemName, itemQuantity, itemUnit, itemUnitPrice);
         list.add(invoice);
      }

      receipt.items = list;
   }


   @Override
   public String toString()
   {
      // A null receipt prints as "Sale(receipt=null)".
      return Intrinsics.stringPlus("Sale(receipt=", receipt) + ')';
   }

   // seen1 holds a bit for every field read from the input
   public Sale(int seen1, Receipt receipt)
   {
      // Receipt is the only field and it is required: without bit 1 the seen mask and the expected
      // mask 1 are passed to throwMissingFieldException.
      if(1 != (seen1 & 1))
         PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
      this.receipt = receipt;
   }

   @Override
   public boolean equals(Object other)
   {
      if(this == other)
         return true;
      if(!(other instanceof Sale))
         return false;
      Sale that = ((Sale) other);
      // Equality rests on receipt alone; areEqual treats two null receipts as equal.
      if(!Intrinsics.areEqual(this.receipt, that.receipt))
         return false;
      return true;
   }

   @Override
   public int hashCode()
   {
      // A null receipt hashes to 0, so Sales that are equal under equals get the same hash.
      return receipt == null ? 0 : receipt.hashCode();
   }

   /**
    * Holds the cash amount, the cashfree amount and the item lines; all three fields are optional
    * in the serialized form and default to "" or an empty list.
    */
   @Serializable
   public static final class Receipt
   {
      public static final Companion Companion = new Companion();
      public String cash;
      public String cashfree;
      public List<Item> items;


      @Override
      public String toString()
      {
         StringBuilder sb = new StringBuilder();
         sb.append("Receipt(cash=");
         sb.append(cash);
         sb.append(", cashfree=");
         sb.append(cashfree);
         sb.append(", items=");
         sb.append(items);
         sb.append(')');
         return sb.toString();
      }

      // seen1 holds a bit for every field read from the input
      public Receipt(int seen1, String cash, String cashfree, List items)
      {
         // The required mask here is 0, so the check never throws and no field is required.
         if((0 & seen1) != 0)
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
         // Each clear bit takes the default instead of the decoded value: input with only items
         // gives seen1 = 4, so cash and cashfree both become "".
         if((seen1 & 1) == 0)
            this.cash = "";
         else
            this.cash = cash;
         if((seen1 & 2) == 0)
            this.cashfree = "";
         else
            this.cashfree = cashfree;
         if((seen1 & 4) == 0)
            this.items = EmptyList.INSTANCE;
         else
            this.items = items;
      }


      public Receipt()
      {
         // Mask 7 sets every bit, so the null cash is replaced by "" and all three fields get
         // their empty defaults.
         this(null, 7);
      }


      // mask bits pick the defaults: 1 empty cash, 2 empty cashfree, 4 empty items
      public Receipt(String cash, int mask)
      {
         String free = "";
         // Bit 1 discards the passed cash in favour of "".
         if((mask & 1) != 0)
            cash = "";
         // A clear bit 2 or bit 4 leaves cashfree or items null rather than empty.
         if((mask & 2) == 0)
            free = null;

         List<Item> items = null;
         if((mask & 4) != 0)
            items = EmptyList.INSTANCE;

         this.cash = cash;
         this.cashfree = free;
         this.items = items;
      }


      @Override
      public int hashCode()
      {
         // Every field is dereferenced, so hashCode needs cash, cashfree and items all non-null.
         int result = cash.hashCode();
         result = result * 31 + cashfree.hashCode();
         result = result * 31 + items.hashCode();
         return result;
      }

      @Override
      public boolean equals(Object other)
      {
         if(this == other)
            return true;
         if(!(other instanceof Receipt))
            return false;
         Receipt that = ((Receipt) other);
         // Items compare by List equality, so two lists holding equal Items in the same order are
         // equal whatever their list class.
         if(!Intrinsics.areEqual(this.cash, that.cash))
            return false;
         if(!Intrinsics.areEqual(this.cashfree, that.cashfree))
            return false;
         if(!Intrinsics.areEqual(this.items, that.items))
            return false;
         return true;
      }


      public static final class Companion
      {
         public final KSerializer<Receipt> serializer()
         {
            return $serializer.INSTANCE;
         }
      }


      /**
       * Singleton serializer for Receipt. Its descriptor's element order gives the indices 0 to 2
       * used by deserialize, serialize and childSerializers, and the seen bits 1, 2 and 4.
       */
      public static final class $serializer implements GeneratedSerializer<Receipt>
      {
         public static final $serializer INSTANCE;
         public static final SerialDescriptor descriptor;
         static
         {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.printer.json.Sale.Receipt", instance, 3);
            // true marks the element optional, so a missing cash, cashfree or items is allowed and
            // later defaulted by the seen-mask constructor.
            pluginGeneratedSerialDescriptor.addElement("cash", true);
            pluginGeneratedSerialDescriptor.addElement("cashfree", true);
            pluginGeneratedSerialDescriptor.addElement("items", true);
            descriptor = pluginGeneratedSerialDescriptor;
         }

         private $serializer()
         {
         }


         @Override
         public SerialDescriptor getDescriptor()
         {
            return descriptor;
         }

         @Override
         public KSerializer<?>[] childSerializers()
         {
            // Serializers are listed in element order: cash and cashfree share the string
            // serializer at positions 0 and 1.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            // Items go through an ArrayListSerializer over Item's own serializer, at the position
            // of element 2.
            serializers[2] = new ArrayListSerializer(Item.$serializer.INSTANCE);
            return serializers;
         }

         @Override
         public Receipt deserialize(Decoder decoder)
         {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();

            String cash = null;
            String cashfree = null;
            Object items = null;
            int seen = 0;
            boolean shouldDecode = true;
            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1. A repeated element overwrites the earlier value, and an index outside 0 to 2
            // raises UnknownFieldException.
            while(shouldDecode)
            {
               int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
               if(decodeElementIndex == -1)
                  shouldDecode = false;
               else if(decodeElementIndex == 0)
               {
                  // Each read sets its field's bit in seen; cash is bit 1, so a payload holding
                  // cash and items ends with seen = 5.
                  cash = beginStructure.decodeStringElement(serialDescriptor, 0);
                  seen |= 1;
               }
               else if(decodeElementIndex == 1)
               {
                  cashfree = beginStructure.decodeStringElement(serialDescriptor, 1);
                  seen |= 2;
               }
               else if(decodeElementIndex == 2)
               {
                  items = beginStructure.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(Item.$serializer.INSTANCE), null);
                  seen |= 4;
               }
               else
                  throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(serialDescriptor);
            // The seen mask tells the constructor which values were read and which to replace with
            // defaults.
            return new Receipt(seen, cash, cashfree, (List) items);
         }

         @Override
         public void serialize(Encoder encoder, Receipt value)
         {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // An element equal to its default is skipped unless the format asks for defaults;
            // under a format that does not encode defaults, the cashfree "" set by the Sale
            // constructor is left out.
            if((beginStructure.shouldEncodeElementDefault(serialDescriptor, 0))
               || !Intrinsics.areEqual(value.cash, ""))
                   beginStructure.encodeStringElement(serialDescriptor, 0, value.cash);
            if((beginStructure.shouldEncodeElementDefault(serialDescriptor, 1))
               || !Intrinsics.areEqual(value.cashfree, ""))
                   beginStructure.encodeStringElement(serialDescriptor, 1, value.cashfree);
            // areEqual uses List equality here, so any empty items list, not just EmptyList,
            // counts as the default and is skipped.
            if((beginStructure.shouldEncodeElementDefault(serialDescriptor, 2))
               || !Intrinsics.areEqual(value.items, EmptyList.INSTANCE))
                   beginStructure.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(Item.$serializer.INSTANCE), value.items);
            beginStructure.endStructure(serialDescriptor);
         }

         @Override
         public KSerializer<?>[] typeParametersSerializers()
         {
            // Receipt has no type parameters, so there are no serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
         }
      }


      /**
       * One receipt line. The four text fields are stored already formatted as strings;
       * sectionNumber and taxNumber are plain ints.
       */
      @Serializable
      public static final class Item
      {
         public static final Companion Companion = new Companion();
         public String itemName;
         public String itemQuantity;
         public String itemUnit;
         public String itemUnitPrice;
         public int sectionNumber;
         public int taxNumber;


         public Item(String itemName, String itemQuantity, String itemUnit, String itemUnitPrice)
         {
            this.itemName = itemName;
            this.itemQuantity = itemQuantity;
            this.itemUnit = itemUnit;
            this.itemUnitPrice = itemUnitPrice;
            // Lines built from sale documents always get section 1 and tax 1; other values come
            // only from decoding.
            this.sectionNumber = 1;
            this.taxNumber = 1;
         }

         @Override
         public int hashCode()
         {
            // A 31-multiplier hash over all six fields; the four string fields must be non-null.
            return ((((itemName.hashCode() * 31
                      + itemQuantity.hashCode()) * 31
                      + itemUnit.hashCode()) * 31
                      + itemUnitPrice.hashCode()) * 31
                      + sectionNumber) * 31
                      + taxNumber;
         }

         @Override
         public String toString()
         {
            StringBuilder sb = new StringBuilder();
            sb.append("Item(name=");
            sb.append(itemName);
            sb.append(", quant=");
            sb.append(itemQuantity);
            sb.append(", unit=");
            sb.append(itemUnit);
            sb.append(", price=");
            sb.append(itemUnitPrice);
            sb.append(", sectionNumber=");
            sb.append(sectionNumber);
            sb.append(", taxNumber=");
            sb.append(taxNumber);
            sb.append(')');
            return sb.toString();
         }

         // seen0 holds a bit for every field read from the input
         public Item(int seen0, String itemName, String itemQuantity, String itemUnit, String itemUnitPrice, int sectionNumber, int taxNumber)
         {
            // All six fields are required: bits 1, 2, 4, 8, 16 and 32 sum to 63. A missing
            // taxNumber gives seen0 = 31, and the masks are passed to
            // throwMissingFieldException.
            if (63 != (seen0 & 63))
               PluginExceptionsKt.throwMissingFieldException(seen0, 63, $serializer.INSTANCE.getDescriptor());

            this.itemName = itemName;
            this.itemQuantity = itemQuantity;
            this.itemUnit = itemUnit;
            this.itemUnitPrice = itemUnitPrice;
            this.sectionNumber = sectionNumber;
            this.taxNumber = taxNumber;
         }

         @Override
         public boolean equals(Object other)
         {
            if(this == other)
               return true;
            if(!(other instanceof Item))
               return false;
            Item that = ((Item) other);
            if(!Intrinsics.areEqual(this.itemName, that.itemName))
               return false;
            if(!Intrinsics.areEqual(this.itemQuantity, that.itemQuantity))
               return false;
            if(!Intrinsics.areEqual(this.itemUnit, that.itemUnit))
               return false;
            if(!Intrinsics.areEqual(this.itemUnitPrice, that.itemUnitPrice))
               return false;
            if(this.sectionNumber != that.sectionNumber)
               return false;
            if(this.taxNumber != that.taxNumber)
               return false;
            return true;
         }


         public static final class Companion
         {
            public final KSerializer<Item> serializer()
            {
               return $serializer.INSTANCE;
            }
         }


         /**
          * Singleton serializer for Item; indices 0 to 5 in the descriptor match the seen bits 1,
          * 2, 4, 8, 16 and 32 set in deserialize.
          */
         public static final class $serializer implements GeneratedSerializer<Item>
         {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;
            static
            {
               $serializer instance = new $serializer();
               INSTANCE = instance;
               PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.printer.json.Sale.Receipt.Item", instance, 6);
               // false marks each element required, so, unlike in Receipt, no field has a default.
               pluginGeneratedSerialDescriptor.addElement("itemName", false);
               pluginGeneratedSerialDescriptor.addElement("itemQuantity", false);
               pluginGeneratedSerialDescriptor.addElement("itemUnit", false);
               pluginGeneratedSerialDescriptor.addElement("itemUnitPrice", false);
               pluginGeneratedSerialDescriptor.addElement("sectionNumber", false);
               pluginGeneratedSerialDescriptor.addElement("taxNumber", false);
               descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer()
            {
            }


            @Override
            public SerialDescriptor getDescriptor()
            {
               return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers()
            {
               return new KSerializer[]{ StringSerializer.INSTANCE,
                                         StringSerializer.INSTANCE,
                                         StringSerializer.INSTANCE,
                                         StringSerializer.INSTANCE,
                                         IntSerializer.INSTANCE,
                                         IntSerializer.INSTANCE };
            }

            @Override
            public Item deserialize(Decoder decoder)
            {
               SerialDescriptor serialDescriptor = getDescriptor();
               CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
               beginStructure.decodeSequentially();
               boolean shouldDecode = true;
               int seen = 0;
               // The ints start at 0 and the strings at null, but a missing element never reaches
               // a built Item, because the seen-mask constructor throws first.
               int sectionNumber = 0;
               int taxNumber = 0;
               String itemName = null;
               String itemQuantity = null;
               String itemUnit = null;
               String itemUnitPrice = null;
               while(shouldDecode)
               {
                  int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                  // As with Receipt, elements may come in any order, a repeat overwrites the
                  // earlier value, -1 ends the loop and an unknown index throws.
                  switch(decodeElementIndex)
                  {
                     case -1:
                        shouldDecode = false;
                        break;
                     case 0:
                        itemName = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                     case 1:
                        itemQuantity = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                     case 2:
                        itemUnit = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                     case 3:
                        itemUnitPrice = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                     case 4:
                        sectionNumber = beginStructure.decodeIntElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                     case 5:
                        taxNumber = beginStructure.decodeIntElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                     default:
                        throw new UnknownFieldException(decodeElementIndex);
                  }
               }
               beginStructure.endStructure(serialDescriptor);
               return new Item(seen, itemName, itemQuantity, itemUnit, itemUnitPrice, sectionNumber, taxNumber);
            }

            @Override
            public void serialize(Encoder encoder, Item value)
            {
               SerialDescriptor serialDescriptor = getDescriptor();
               CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
               // All six elements are written every time, in index order, since none is optional
               // and there is no default to skip.
               beginStructure.encodeStringElement(serialDescriptor, 0, value.itemName);
               beginStructure.encodeStringElement(serialDescriptor, 1, value.itemQuantity);
               beginStructure.encodeStringElement(serialDescriptor, 2, value.itemUnit);
               beginStructure.encodeStringElement(serialDescriptor, 3, value.itemUnitPrice);
               beginStructure.encodeIntElement(serialDescriptor, 4, value.sectionNumber);
               beginStructure.encodeIntElement(serialDescriptor, 5, value.taxNumber);
               beginStructure.endStructure(serialDescriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers()
            {
               return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
         }
      }
   }


   public static final class Companion
   {
      public final KSerializer<Sale> serializer()
      {
         return $serializer.INSTANCE;
      }
   }

   /**
    * Singleton serializer for Sale with one element, receipt, at index 0.
    */
   public static final class $serializer implements GeneratedSerializer<Sale>
   {
      public static final $serializer INSTANCE;
      public static final SerialDescriptor descriptor;
      private $serializer()
      {
      }

      static
      {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.printer.json.Sale", instance, 1);
         // The element is required, yet its child serializer is nullable, so an explicit null
         // passes the presence check while an absent receipt does not.
         pluginGeneratedSerialDescriptor.addElement("receipt", false);
         descriptor = pluginGeneratedSerialDescriptor;
      }


      @Override
      public SerialDescriptor getDescriptor()
      {
         return descriptor;
      }

      @Override
      public KSerializer<?>[] childSerializers()
      {
         // getNullable wraps the receipt serializer so that null is a valid value for element 0.
         return new KSerializer[]{ BuiltinSerializersKt.getNullable(Receipt.$serializer.INSTANCE)};
      }

      @Override
      public Sale deserialize(Decoder decoder)
      {
         SerialDescriptor serialDescriptor = getDescriptor();
         CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
         beginStructure.decodeSequentially();
         int seen = 0;
         boolean shouldDecode = true;
         Object receipt = null;
         while(shouldDecode)
         {
            // Any index besides -1 and 0 raises UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if(decodeElementIndex == -1)
            {
                shouldDecode = false;
            }
            else if(decodeElementIndex != 0)
                throw new UnknownFieldException(decodeElementIndex);
            else
            {
                // A null value still sets bit 1, giving a Sale whose receipt is null.
                receipt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, Receipt.$serializer.INSTANCE, null);
                seen |= 1;
            }
         }
         beginStructure.endStructure(serialDescriptor);
         // The seen mask goes to the Sale constructor, which throws when the receipt element never
         // appeared.
         return new Sale(seen, (Receipt) receipt);
      }

      @Override
      public void serialize(Encoder encoder, Sale value)
      {
         SerialDescriptor serialDescriptor = getDescriptor();
         CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
         // The receipt is always written, as null when the field is null.
         beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, Receipt.$serializer.INSTANCE, value.receipt);
         beginStructure.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers()
      {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
   }
}
