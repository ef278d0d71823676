/*
 * Converts between JSON objects and CategoryListEntity instances using LoganSquare's JsonMapper
 * contract over a Jackson streaming parser and generator. parse walks the object's fields and
 * passes each one to parseField. parseField builds the "categories" list with the CategoryEntity
 * mapper and forwards every other name to the BaseResponse mapper. serialize writes the list and
 * then the inherited fields into the same object.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CategoryListEntity$$JsonObjectMapper extends JsonMapper<CategoryListEntity> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<CategoryEntity> COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CATEGORYENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(CategoryEntity.class);

  @Override
  public CategoryListEntity parse(JsonParser jsonParser) throws IOException {
    CategoryListEntity instance = new CategoryListEntity();
    // A fresh parser has no current token yet, so it is advanced once. A parser that a caller has
    // already placed on the object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips a nested object or array that parseField did not consume. It does nothing after
      // a scalar, or after an array that was read through to END_ARRAY.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CategoryListEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categories".equals(fieldName)) {
      // Only an array fills the field. "categories": [] gives an empty list, while null or any
      // non-array value leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CategoryEntity> collection1 = new ArrayList<CategoryEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CategoryEntity item1;
          item1 = COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CATEGORYENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CategoryListEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key, so a parsed "categories": null is written with no categories
    // field. Null entries are skipped, so [a, null] is written as [a].
    List<CategoryEntity> lcategories = object.getCategories();
    if (lcategories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (CategoryEntity element1 : lcategories) {
        if (element1 != null) {
          COM_BFREE_TV_DATA_NETWORKENTITY_RESPONSE_CATEGORYENTITY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the base mapper add its fields inside the object opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
