/*
 * Cleans a hand-drawn point sequence into polygon outline points with JTS. Points are thinned and
 * joined into closed segments. Crossings are resolved into polygons, which are buffered and
 * returned as integer points.
 */
package tj.somon.somontj.ui.filter.helper

import android.graphics.Point
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.polygonize.Polygonizer

fun List<Point>.normalize(): List<Point> {
    val geometryFactory = GeometryFactory()

    val coordinates =
        if (this.size > 200) {
            // Over 200 points, consecutive chunks are averaged. For example, 250 points give chunk
            // size 2 and 125 coordinates, and 450 points give chunk size 4 and 113 coordinates.
            this.chunked(size / 100).map { chunk ->
                Coordinate(chunk.map { it.x }.average(), chunk.map { it.y }.average())
            }
        } else {
            this.map { Coordinate(it.x.toDouble(), it.y.toDouble()) }
        }

    // Each coordinate links to the next, and the last links back to the first, closing the ring.
    val lineStrings = coordinates
        .mapIndexed { index, coordinate ->
            coordinate to if (index + 1 < coordinates.size) coordinates[index + 1] else coordinates[0]
        }
        .map { geometryFactory.createLineString(arrayOf<Coordinate>(it.first, it.second)) }

    val polygonizer = Polygonizer()
    // Union nodes the segments at their crossings so the Polygonizer can form faces from a
    // self-crossing stroke.
    polygonizer.add(lineStrings.reduce<Geometry, Geometry> { a, b -> a.union(b) })

    return geometryFactory
        .createGeometryCollection(polygonizer.polygons.map { it as Geometry }.toTypedArray())
        .buffer(if (this.size > 100) 0.001 else 0.0001)
        .coordinates
        .map { Point(it.x.toInt(), it.y.toInt()) }
}
