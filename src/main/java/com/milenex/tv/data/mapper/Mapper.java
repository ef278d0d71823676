/*
 * Contract for converting one source type into another, singly or a list at a time.
 */
package com.milenex.tv.data.mapper;

import java.util.List;

public interface Mapper<K, N> {
    N map(K source);

    List<N> map(List<K> sourceList);
}
