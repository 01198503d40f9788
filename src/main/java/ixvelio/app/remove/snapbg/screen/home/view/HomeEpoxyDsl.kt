package ixvelio.app.remove.snapbg.screen.home.view

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Sets up Epoxy's own carousel model. A plain class, unlike Epoxy's DSL-marked builders, so that
 * the controller's own functions can be called inside homeCarousel { }.
 */
class HomeCarouselBuilder(private val model: CarouselModel_) {
    fun id(id: CharSequence) = model.id(id)

    fun padding(padding: Carousel.Padding) = model.padding(padding)

    fun models(models: List<EpoxyModel<*>>) = model.models(models)
}

fun ModelCollector.homeCarousel(modelInitializer: HomeCarouselBuilder.() -> Unit) =
    add(CarouselModel_().also { HomeCarouselBuilder(it).modelInitializer() })

fun ModelCollector.homeTemplateTitleItem(modelInitializer: HomeTemplateTitleItemModel.() -> Unit) =
    add(HomeTemplateTitleItemModel().apply(modelInitializer))

fun ModelCollector.generateBackgroundView(modelInitializer: GenerateBackgroundModel.() -> Unit) =
    add(GenerateBackgroundModel().apply(modelInitializer))
